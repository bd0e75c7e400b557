/*
 * Drives the VPN toggle end to end. It checks the engine call logged under "lib_vpn", the on and
 * off look of the toolbar, status bar, window and title, and the status notification. It also
 * covers the disconnect confirmation, the text shown for each error, and that a paused screen
 * misses state changes until it resumes. The helpers resolve colors, read the visible error text
 * and feed states to the client use case as if the engine reported them.
 */
package com.selrorex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.lib_vpn.VpnEngine;
import com.android.lib_vpn.VpnState;
import com.android.lib_vpn.error.AuthenticationError;
import com.android.lib_vpn.error.NoConnectionError;
import com.android.lib_vpn.error.NotInitializedError;
import com.selrorex.app.view.MainActivity;
import com.selrorex.service.VpnService;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public final class ConnectTest extends AppTestCase {

    /**
     * Resolves a color resource against the app so it can be compared with drawn colors.
     */
    private int color(int id) {
        return ContextCompat.getColor(app(), id);
    }

    /**
     * Returns the error text only while the view is actually shown, so null means no visible
     * error.
     */
    private String error() {
        final TextView tvError = view(R.id.tv_error);
        return tvError.isShown() ? tvError.getText().toString() : null;
    }

    /**
     * The client use case is the engine's listener, so calling onState directly mimics an engine
     * report; idle then runs the view updates it posts.
     */
    private void report(VpnState state) {
        ((VpnEngine.Listener) app().getClientUseCase()).onState(state);
        idle();
    }

    @Test
    public void connectHandsTheEngineTheProfileAddressAndPortAndShowsTheOnLook() throws Exception {
        launch();
        app().getApplicationUseCase().setLocation(app().getApplicationUseCase().getLocations()[4]);
        view(R.id.btn_connect).performClick();
        // The connecting dialog shows at once, before the engine reports anything.
        assertTrue(dialog("dialog_connecting").isShowing());

        // Comparing the logged profile size with the raw free profile resource shows that the
        // engine got the whole file; location 4 gives address nl.vpn.example, port 1195 and UDP.
        final int profile = app().getResources().openRawResource(R.raw.free).readAllBytes().length;
        assertEquals("connect [nl.vpn.example] port 1195 UDP, profile of " + profile + " bytes",
                ShadowLog.getLogsForTag("lib_vpn").get(0).msg);

        // One simulated second lets the engine report connected, which dismisses the dialog and
        // switches every colored part to its on look.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(dialog("dialog_connecting"));
        final Toolbar toolbar = view(R.id.toolbar);
        assertEquals(color(R.color.main_toolbar_on), ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals(color(R.color.main_status_bar_on), activity.getWindow().getStatusBarColor());
        assertEquals(color(R.color.main_window_on), ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        final Spanned title = (Spanned) ((TextView) view(R.id.toolbar_title)).getText();
        assertEquals(color(R.color.main_toolbar_title_on), title.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(R.drawable.ic_overflow_on, shadowOf(toolbar.getOverflowIcon()).getCreatedFromResId());
        // Picking a location is disabled while connected.
        assertFalse(view(R.id.btn_location).isEnabled());
        assertTrue(((ToggleButton) view(R.id.btn_connect)).isChecked());
        assertNull(error());
    }

    @Test
    public void statusNotificationShowsTheStateAndOpensTheMainScreen() throws Exception {
        launch();
        // the host creates the service that the application started
        Robolectric.buildService(VpnService.class, shadowOf(app()).getNextStartedService()).create();
        connect(1);

        final NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is the one the service shows for the VPN state.
        final Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(R.drawable.ic_stat_status_icon, notification.getSmallIcon().getResId());
        assertEquals("Connected", shadowOf(notification).getContentText());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void disconnectAsksFirst() throws Exception {
        launch();
        connect(1);
        final ToggleButton toggle = view(R.id.btn_connect);

        // The first click only asks for confirmation, so the toggle stays on; the negative button
        // keeps the connection.
        toggle.performClick();
        assertTrue(toggle.isChecked());
        ((AlertDialog) dialog("dialog_disconnect")).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(app().getClientUseCase().getState() instanceof VpnState.Connected);
        assertTrue(toggle.isChecked());

        // The positive button disconnects, re-enables location picking, closes the dialog and
        // restores the off colors.
        toggle.performClick();
        ((AlertDialog) dialog("dialog_disconnect")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(app().getClientUseCase().getState() instanceof VpnState.Disconnected);
        assertFalse(toggle.isChecked());
        assertTrue(view(R.id.btn_location).isEnabled());
        assertNull(dialog("dialog_disconnect"));
        assertEquals(color(R.color.main_toolbar_off), ((ColorDrawable) view(R.id.toolbar).getBackground()).getColor());
    }

    @Test
    public void errorsShowTheirText() throws Exception {
        launch();
        final ToggleButton toggle = view(R.id.btn_connect);

        // With no location chosen, the click shows an error and the toggle stays off.
        toggle.performClick();
        assertEquals(app().getString(R.string.error_location_not_selected), error());
        assertFalse(toggle.isChecked());

        // With no active network, connect fails with the no-network text instead of reaching the
        // engine's states.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        connect(1);
        assertEquals(app().getString(R.string.error_no_network), error());

        // Both NoConnectionError and AuthenticationError show the server-not-available text, and
        // after a failure location picking is enabled again.
        report(new NoConnectionError());
        assertEquals(app().getString(R.string.error_server_not_available), error());
        report(new VpnState.Connected());
        report(new AuthenticationError());
        assertEquals(app().getString(R.string.error_server_not_available), error());
        assertTrue(view(R.id.btn_location).isEnabled());

        report(new VpnState.Connected());
        // NotInitializedError after Connected shows no error text and leaves the toggle on.
        report(new NotInitializedError());
        assertTrue(toggle.isChecked());
        assertNull(error());
    }

    @Test
    public void onlyAnAttachedViewGetsTheState() throws Exception {
        launch();
        connect(1);

        // While paused the view is detached, so a Disconnected report leaves the toggle on.
        controller.pause();
        report(new VpnState.Disconnected());
        assertTrue(((ToggleButton) view(R.id.btn_connect)).isChecked());

        // On resume the view receives the current state: the toggle turns off and the IP button
        // shows.
        controller.resume();
        idle();
        assertFalse(((ToggleButton) view(R.id.btn_connect)).isChecked());
        assertEquals(View.VISIBLE, view(R.id.btn_show_ip_address).getVisibility());
    }
}
