/*
 * Supplies a per-install device id kept in private preferences, and formats a one-line description
 * of the app and device.
 */
package com.selrorex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.UUID;

public final class AppUtils {
    private static final String PREFERENCES = "device";
    private static final String KEY_ID = "id";

    private AppUtils() {
    }

    /**
     * Made once, then kept: the services know the device by it.
     */
    @NonNull
    public static String getDeviceId(@NonNull Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // The first call finds no id, makes a random UUID and stores it with apply(); later calls
        // return the stored value until the app data is cleared.
        String id = preferences.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }

    @NonNull
    public static String getAppInfo(@NonNull String os, @NonNull String device, @NonNull String name,
                                    @NonNull String version, @NonNull String deviceId) {
        // The output order differs from the parameter order: name Vpn, version 1.2, os Android 9,
        // device X1 and id abc give "Vpn 1.2, Android 9, X1, abc".
        return name + " " + version + ", " + os + ", " + device + ", " + deviceId;
    }
}
