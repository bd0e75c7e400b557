/*
 * Makes a banner only for the AdMob network, wrapping a new AdView built on the stored context;
 * any other network gets null, so callers must cope with having no banner.
 */
package com.selrorex.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.selrorex.model.ads.AdMobNetwork;
import com.selrorex.model.ads.AdNetwork;
import com.selrorex.model.ads.IAdsFactory;
import com.selrorex.model.ads.IBannerAdView;

/**
 * Banners of the networks whose SDK the app carries: AdMob.
 */
public final class AppAdsFactory implements IAdsFactory {
    private final Context context;

    public AppAdsFactory(@NonNull Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public IBannerAdView createBanner(@NonNull AdNetwork network) {
        // AdMobNetwork and its subclasses pass; every other network returns null.
        if (!(network instanceof AdMobNetwork)) {
            return null;
        }
        final AdView adView = new AdView(context);
        // The wrapper hands back the same AdView on every banner() call.
        return new IBannerAdView() {
            @NonNull
            @Override
            public View banner() {
                return adView;
            }
        };
    }
}
