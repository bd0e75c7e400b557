package com.selrorex.model.ads;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Builds banners through the SDK of a network; the app hands one in.
 */
public interface IAdsFactory {
    @Nullable
    IBannerAdView createBanner(@NonNull AdNetwork network);
}
