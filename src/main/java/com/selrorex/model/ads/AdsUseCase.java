/*
 * setConfig rebuilds the banner from scratch on every call and then notifies every listener.
 * Listeners fetch the result through getBanner.
 */
package com.selrorex.model.ads;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selrorex.model.BaseUseCase;
import com.selrorex.model.user.UserType;

/**
 * Holds the banner of the first network that gives one. Premium users get none.
 */
public final class AdsUseCase extends BaseUseCase<IAdsUseCase.Listener> implements IAdsUseCase {
    private final IAdsFactory factory;
    private IBannerAdView banner;

    public AdsUseCase(@NonNull IAdsFactory factory) {
        this.factory = factory;
    }

    @Override
    public void setConfig(@NonNull UserType userType, @Nullable AdsConfig config) {
        // Cleared first, so a premium user or a missing config never keeps a banner from an
        // earlier config.
        banner = null;
        if (!UserType.isPremium(userType) && config != null && config.getNetworks() != null) {
            for (AdNetwork network : config.getNetworks().values()) {
                // Once one network gives a banner, later networks are skipped. A factory that
                // returns null lets the next network try. Which network counts as first follows
                // the map's iteration order.
                if (banner == null) {
                    banner = factory.createBanner(network);
                }
            }
        }
        // Listeners are notified even when the banner ends up null, so a view can remove an old
        // banner.
        for (Listener listener : listeners) {
            listener.onBannerChanged();
        }
    }

    @Nullable
    @Override
    public IBannerAdView getBanner() {
        return banner;
    }
}
