package com.selrorex.model.ads;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selrorex.model.user.UserType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the banner of the first network that gives one. Premium users get none.
 */
public final class AdsUseCase implements IAdsUseCase {
    private final IAdsFactory factory;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private IBannerAdView banner;

    public AdsUseCase(@NonNull IAdsFactory factory) {
        this.factory = factory;
    }

    @Override
    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setConfig(@NonNull UserType userType, @Nullable AdsConfig config) {
        banner = null;
        if (!UserType.isPremium(userType) && config != null && config.getNetworks() != null) {
            for (AdNetwork network : config.getNetworks().values()) {
                if (banner == null) {
                    banner = factory.createBanner(network);
                }
            }
        }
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
