package com.selrorex.model.application;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface ILocation {
    @NonNull
    String getAddress();

    /**
     * The country code; null for the optimal location.
     */
    @Nullable
    String getCode();

    /**
     * Kept for premium users.
     */
    boolean isPremium();
}
