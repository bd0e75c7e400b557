/*
 * Sends debug messages to the Android log under one shared tag, which setTag can replace for all
 * later calls.
 */
package com.selrorex.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

public final class LoggerUtils {
    private static String tag = "selrorex";

    private LoggerUtils() {
    }

    /**
     * The application's tag; null keeps the default.
     */
    public static void setTag(@Nullable String tag) {
        // A null argument leaves the current tag in place.
        if (tag != null) {
            LoggerUtils.tag = tag;
        }
    }

    public static void debug(@NonNull String message) {
        Log.d(tag, message);
    }
}
