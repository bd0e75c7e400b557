/*
 * Maps a country code to its flag drawable, falling back to the default flag.
 */
package com.selrorex.app;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

public final class Flags {
    private Flags() {
    }

    /**
     * The default flag for a null or unknown code.
     */
    @DrawableRes
    public static int getIcon(@Nullable String code) {
        if (code == null) {
            return R.drawable.flag_default;
        }
        // Matching is exact and case-sensitive: "de" gives flag_de, while "DE" or "xx" fall
        // through to the default flag.
        switch (code) {
            case "us":
                return R.drawable.flag_us;
            case "gb":
                return R.drawable.flag_gb;
            case "de":
                return R.drawable.flag_de;
            case "nl":
                return R.drawable.flag_nl;
            case "fr":
                return R.drawable.flag_fr;
            case "jp":
                return R.drawable.flag_jp;
            case "sg":
                return R.drawable.flag_sg;
            default:
                return R.drawable.flag_default;
        }
    }
}
