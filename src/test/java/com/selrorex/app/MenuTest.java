/*
 * Clicks each menu entry and checks what it starts: the share chooser, the what-is-my-IP page with
 * the encoded state, and the rate dialog leading to the store page. It also checks the settings
 * screen, whose protocol choice persists and changes the port, and that app_launched is logged
 * only for a launcher start.
 */
package com.selrorex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.android.lib_vpn.Protocol;
import com.selrorex.app.view.SettingsActivity;
import com.selrorex.crypt.Crypt;
import com.selrorex.model.settings.Settings;
import com.selrorex.model.settings.SettingsUseCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public final class MenuTest extends AppTestCase {

    /**
     * Takes the next started activity intent recorded by the shadow app; it is null when none
     * remains.
     */
    private Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Clicks the menu item and idles so the dialogs and activities it posts take effect.
     */
    private void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    @Test
    public void shareOpensTheShareSheetWithTheLink() throws Exception {
        launch();
        // Both share entries must give a chooser wrapping the share text, a blank line and the
        // share link.
        for (int id : new int[]{R.id.menu_share, R.id.menu_share_2}) {
            menu(id);
            final Intent chooser = started();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(app().getString(R.string.share_text) + "\n\n" + app().getShareLink(),
                    ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void whatIsMyIpOpensTheConfigPageWithTheStateOfThatMoment() throws Exception {
        launch();
        view(R.id.btn_show_ip_address).performClick();
        // Before connecting, the decoded payload is the state name with nothing after the colon.
        assertEquals("Disconnected:", new Crypt().decode(started().getData().getQueryParameter("data")));

        connect(1);
        menu(R.id.menu_what_is_my_ip);
        view(R.id.btn_click_here).performClick();
        // The menu entry and the dialog button each start one page, and both carry the state at
        // that moment with the picked location's address.
        for (Uri page : new Uri[]{started().getData(), started().getData()}) {
            assertEquals("ip.service.example", page.getHost());
            assertEquals("Connected:cvn.us.vpn.example", new Crypt().decode(page.getQueryParameter("data")));
        }
    }

    @Test
    public void encourageUsOpensTheRateDialog() throws Exception {
        launch();
        menu(R.id.menu_encourage_us);
        AlertDialog dialog = (AlertDialog) dialog("dialog_rate");
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens the app's store page; the negative button closes the dialog
        // and starts nothing.
        assertEquals("https://play.google.com/store/apps/details?id=com.vpn.global.android", started().getDataString());

        menu(R.id.menu_encourage_us);
        dialog = (AlertDialog) dialog("dialog_rate");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(dialog("dialog_rate"));
        assertNull(started());
    }

    @Test
    public void theChosenProtocolIsKeptAndPicksThePort() throws Exception {
        launch();
        menu(R.id.menu_settings);
        final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started()).setup().get();
        assertEquals(app().getAppInfo(), ((TextView) settings.findViewById(R.id.tv_app_info)).getText().toString());
        // Choosing TCP persists: a fresh SettingsUseCase reads TCP back, and the next connect uses
        // port 591 over TCP.
        settings.findViewById(R.id.rb_tcp).performClick();

        assertEquals(Protocol.TCP, new SettingsUseCase(app(), new Settings(AppConfig.VERSION)).getProtocol());
        connect(1);
        assertTrue(ShadowLog.getLogsForTag("lib_vpn").get(0).msg.contains("port 591 TCP"));
    }

    @Test
    public void onlyALauncherStartIsReported() throws Exception {
        // A VIEW start logs no app_launched, while a MAIN launcher start does.
        launch(Intent.ACTION_VIEW);
        assertTrue(log("app_launched").isEmpty());
        launch(Intent.ACTION_MAIN);
        assertTrue(log("app_launched").contains("firebase: app_launched"));
    }
}
