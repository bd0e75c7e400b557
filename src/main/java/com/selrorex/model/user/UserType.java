/*
 * Lists the user types and offers checks for two of them that accept null and return false for it.
 */
package com.selrorex.model.user;

import android.support.annotation.Nullable;

public enum UserType {
    FREE, TRIAL, PREMIUM;

    public static boolean isPremium(@Nullable UserType type) {
        return PREMIUM == type;
    }

    public static boolean isTrial(@Nullable UserType type) {
        return TRIAL == type;
    }
}
