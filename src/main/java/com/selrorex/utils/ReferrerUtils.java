package com.selrorex.utils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.selrorex.crypt.ICrypt;

public final class ReferrerUtils {
    private static final String GOOGLE_PLAY_APP_URL = "https://play.google.com/store/apps/details?id=";

    private ReferrerUtils() {
    }

    /**
     * The app's store page.
     */
    @NonNull
    public static String getGooglePlayAppUrl(@NonNull Context context) {
        return GOOGLE_PLAY_APP_URL + context.getPackageName();
    }

    /**
     * The app's store page with this device, encoded, as the referrer of the install it brings.
     */
    @NonNull
    public static String getGooglePlayAppUrl(@NonNull Context context, @NonNull ICrypt crypt, @NonNull String deviceId) {
        return getGooglePlayAppUrl(context) + "&referrer=" + Uri.encode(crypt.encode(deviceId));
    }
}
