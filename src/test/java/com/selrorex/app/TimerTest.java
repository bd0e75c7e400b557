/*
 * Drives the session timer and the referral dialog through the screens for each user type. Each
 * test calls launch() first, then connects and advances the main looper's clock so timed work runs
 * without real waiting. The helpers below read the current screen and its views by id.
 */
package com.selrorex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.selrorex.app.view.MainFreeFragment;
import com.selrorex.app.view.MainPremiumFragment;
import com.selrorex.app.view.MainTrialFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public final class TimerTest extends AppTestCase {

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Runs every main-looper task that falls due within the duration, in order, and moves the
     * clock forward by that amount.
     */
    private void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private Object screen() {
        return activity.getSupportFragmentManager().findFragmentByTag("fragment_main");
    }

    @Test
    public void theUserTypePicksTheScreen() throws Exception {
        launch();
        assertTrue(screen() instanceof MainFreeFragment);
        setUserType("TRIAL");
        assertTrue(screen() instanceof MainTrialFragment);
        setUserType("PREMIUM");
        assertTrue(screen() instanceof MainPremiumFragment);
        // A premium session has no timer, so view() is expected to yield null for its id.
        assertNull(view(R.id.tv_session_timer));
    }

    @Test
    public void aFreeSessionCountsDownAndEndsAtZero() throws Exception {
        launch();
        connect(1);
        assertEquals(View.VISIBLE, view(R.id.layout_options).getVisibility());
        assertEquals(View.GONE, view(R.id.btn_show_ip_address).getVisibility());

        // The free timer counts down. Ten minutes after connecting it shows 00:19:59.
        idleFor(Duration.ofMinutes(10));
        assertEquals("00:19:59", text(R.id.tv_session_timer));
        view(R.id.btn_renew_timer).performClick();
        // The second of idling lets the renewal show. The count jumps from 00:19:59 to 00:29:59,
        // about ten minutes more.
        idleFor(Duration.ofSeconds(1));
        assertEquals("00:29:59", text(R.id.tv_session_timer));

        // Thirty minutes is more than the 00:29:59 left, so the countdown reaches zero and the
        // session ends.
        idleFor(Duration.ofMinutes(30));
        // The string resource holds markup, and the TextView shows its rendered text, so the
        // expected value goes through Html.fromHtml as well.
        assertEquals(Html.fromHtml(app().getString(R.string.error_free_session_ended)).toString(), text(R.id.tv_error));
        assertEquals(View.VISIBLE, view(R.id.btn_show_ip_address).getVisibility());
        assertEquals(View.GONE, view(R.id.layout_options).getVisibility());
    }

    @Test
    public void aTrialSessionShowsTheElapsedTime() throws Exception {
        launch();
        setUserType("TRIAL");
        connect(1);
        idleFor(Duration.ofMinutes(10));
        // A trial session counts up, so ten minutes shows as 00:10:00.
        assertEquals("00:10:00", text(R.id.tv_session_timer));
        assertFalse(((Toolbar) view(R.id.toolbar)).getMenu().findItem(R.id.menu_premium_account).isVisible());
    }

    @Test
    public void completeReferralsRemoveTheTimer() throws Exception {
        launch();
        connect(1);
        assertEquals(View.VISIBLE, view(R.id.btn_remove_timer).getVisibility());
        assertEquals(0, view(R.id.tv_session_timer).getPaddingLeft());

        view(R.id.btn_remove_timer).performClick();
        idle();
        final AlertDialog dialog = (AlertDialog) dialog("dialog_remove_timer");
        // The content appears only after the user service answers, so the test polls for it.
        await(() -> dialog.findViewById(R.id.layout_content).isShown());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_message)).getText().toString().contains("3 friends"));
        // A new device starts with zero referrals.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_status)).getText().toString().endsWith(": 0"));
        final String link = app().getShareLink();
        assertEquals(link, ((TextView) dialog.findViewById(R.id.tv_link)).getText().toString());

        dialog.findViewById(R.id.btn_copy).performClick();
        assertEquals(link, ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app().getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(dialog("dialog_remove_timer"));

        for (int i = 0; i < 3; i++) {
            // Each install passes the referrer parameter from the share link, and each one raises
            // the referring device's count by one. Three installs match the "3 friends" the dialog
            // asks for.
            call("https://us.service.example/install?referrer=" + Uri.parse(link).getQueryParameter("referrer"));
        }
        view(R.id.btn_remove_timer).performClick();
        // Opening the dialog again fetches the user, who is now premium, so the screen switches.
        await(() -> screen() instanceof MainPremiumFragment);
        ((AlertDialog) dialog("dialog_remove_timer")).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app()).getNextStartedActivity().getAction());
    }

    @Test
    public void anUnreachableUserServiceClosesTheDialog() throws Exception {
        launch();
        connect(1);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "1");
        try {
            view(R.id.btn_remove_timer).performClick();
            idle();
            await(() -> dialog("dialog_remove_timer") == null);
        } finally {
            // Clearing the host in finally keeps the proxy from reaching later tests even when
            // await throws.
            System.clearProperty("https.proxyHost");
        }
        // A failed lookup leaves the user type unchanged.
        assertTrue(screen() instanceof MainFreeFragment);
    }
}
