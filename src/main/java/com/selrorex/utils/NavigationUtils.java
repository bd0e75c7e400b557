/*
 * Starts outside activities from any context, such as a share chooser for plain text or a browser
 * view of a URL. It also builds the what-is-my-IP page URL, which carries the VPN state and
 * location encoded by the given crypt.
 */
package com.selrorex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.lib_vpn.VpnState;
import com.selrorex.crypt.ICrypt;
import com.selrorex.model.application.ILocation;

public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static void share(@NonNull Context context, @NonNull String text) {
        final Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
        // start the chooser.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The page is told the state and the location, encoded; null while no config names a page.
     */
    @Nullable
    public static String getWhatIsMyIpUrl(@NonNull ICrypt crypt, @Nullable String url,
                                          @NonNull VpnState state, @Nullable ILocation location) {
        if (url == null) {
            return null;
        }
        // The payload is the state's simple class name and the location address joined by a colon,
        // e.g. "Connected:cvn.us.vpn.example"; with no location, nothing follows the colon.
        final String data = state.getClass().getSimpleName() + ":" + (location != null ? location.getAddress() : "");
        // Uri.encode escapes the crypt output so it stays one query value.
        return url + "?data=" + Uri.encode(crypt.encode(data));
    }

    public static void openBrowser(@NonNull Context context, @Nullable String url) {
        // A null URL opens nothing.
        if (url != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
