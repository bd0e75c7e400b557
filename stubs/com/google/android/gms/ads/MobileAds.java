package com.google.android.gms.ads;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Stand-in for the Mobile Ads SDK's entry point: it keeps the app id it was initialised with,
 * which the placeholder banners show.
 */
public final class MobileAds {
    static String appId;

    private MobileAds() {
    }

    public static void initialize(@NonNull Context context, @NonNull String applicationId) {
        appId = applicationId;
    }
}
