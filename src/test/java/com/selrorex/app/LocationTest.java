/*
 * Checks the location dialog. Free users see five locations with flags, and an add-more button
 * that opens the remove-timer dialog. A picked location shows on the main button, stays checked
 * and leads the engine's address list, and premium users see seven locations plus an optimal row.
 * The helpers open the dialog, build single rows from its adapter and find views inside it.
 */
package com.selrorex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public final class LocationTest extends AppTestCase {

    /**
     * Clicks the location button and idles so the dialog fragment is shown before its list is
     * looked up.
     */
    private ListView open() {
        view(R.id.btn_location).performClick();
        idle();
        return (ListView) dialog("dialog_location").findViewById(R.id.lv_locations);
    }

    /**
     * Builds the row fresh from the adapter with no recycled view, so its text, drawables and
     * check state reflect the adapter's data at that moment.
     */
    private CheckedTextView row(ListView list, int position) {
        return (CheckedTextView) list.getAdapter().getView(position, null, list);
    }

    private View dialogView(int id) {
        return dialog("dialog_location").findViewById(id);
    }

    @Test
    public void freeUsersGetTheLocationsNotKeptForPremiumAndTheWayToMore() throws Exception {
        launch();
        final ListView list = open();

        // The progress bar is gone because the locations were loaded at launch; flags sit in the
        // row's end compound drawable, index 2.
        assertEquals(View.GONE, dialogView(R.id.pb_location).getVisibility());
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("United States", row(list, 0).getText().toString());
        assertEquals(R.drawable.flag_us, shadowOf(row(list, 0).getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(R.drawable.flag_fr, shadowOf(row(list, 4).getCompoundDrawables()[2]).getCreatedFromResId());
        // No row is checked before a pick.
        assertFalse(row(list, 0).isChecked());
        assertEquals(View.VISIBLE, dialogView(R.id.btn_add_more_locations).getVisibility());
        assertEquals(View.GONE, dialogView(R.id.layout_optimal_location).getVisibility());

        dialogView(R.id.btn_add_more_locations).performClick();
        idle();
        assertTrue(dialog("dialog_remove_timer").isShowing());
    }

    @Test
    public void aPickedLocationReachesTheButtonAndTheClientAndStaysChecked() throws Exception {
        launch();
        ListView list = open();
        // Clicking a row closes the dialog and puts the name on the main button, with the flag as
        // its start drawable at index 0.
        list.performItemClick(row(list, 0), 0, 0);
        idle();

        assertNull(dialog("dialog_location"));
        final Button location = view(R.id.btn_location);
        assertEquals("United States", location.getText().toString());
        assertEquals(R.drawable.flag_us, shadowOf(location.getCompoundDrawables()[0]).getCreatedFromResId());

        // Reopening checks only the picked row; the close button changes nothing.
        list = open();
        assertTrue(row(list, 0).isChecked());
        assertFalse(row(list, 1).isChecked());
        dialogView(R.id.btn_location_close).performClick();
        idle();
        assertNull(dialog("dialog_location"));
        assertEquals("United States", location.getText().toString());

        // a "cvn." address goes first, then every other known address
        view(R.id.btn_connect).performClick();
        // The engine logs its addresses inside brackets, separated by ", "; after the first, they
        // are compared as a set because their order is not checked.
        final String log = ShadowLog.getLogsForTag("lib_vpn").get(0).msg;
        final String[] addresses = log.substring(log.indexOf('[') + 1, log.indexOf(']')).split(", ");
        assertEquals("cvn.us.vpn.example", addresses[0]);
        assertEquals(new HashSet<>(Arrays.asList("cvn.optimal.vpn.example", "cvn.gb.vpn.example", "cvn.de.vpn.example",
                "nl.vpn.example", "fr.vpn.example", "jp.vpn.example", "sg.vpn.example")),
                new HashSet<>(Arrays.asList(addresses).subList(1, addresses.length)));
    }

    @Test
    public void premiumUsersGetEveryLocationAndTheOptimalRow() throws Exception {
        launch();
        // As premium, the dialog lists seven rows, hides add-more and shows the optimal row.
        setUserType("PREMIUM");
        final ListView list = open();

        assertEquals(7, list.getAdapter().getCount());
        assertEquals(View.GONE, dialogView(R.id.btn_add_more_locations).getVisibility());
        final Button optimal = (Button) dialogView(R.id.btn_optimal_location);
        assertTrue(optimal.isShown());
        assertEquals("Optimal location", optimal.getText().toString());

        // Picking optimal names the main button, and the next opening marks the optimal button
        // with the selected color.
        optimal.performClick();
        idle();
        assertEquals("Optimal location", ((Button) view(R.id.btn_location)).getText().toString());
        open();
        assertEquals(app().getColor(R.color.optimal_location_selected), ((Button) dialogView(R.id.btn_optimal_location)).getCurrentTextColor());
    }
}
