package com.selrorex.app;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Locale;

public final class Countries {
    private Countries() {
    }

    /**
     * The country's name in the language of the resources; a null code is the optimal location.
     */
    @NonNull
    public static String getName(@NonNull Resources resources, @Nullable String code) {
        if (code == null) {
            return resources.getString(R.string.optimal_location);
        }
        return new Locale("", code).getDisplayCountry(resources.getConfiguration().locale);
    }
}
