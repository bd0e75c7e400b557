/*
 * Holds the ad networks keyed by type. The map may be null, in which case AdsUseCase creates no
 * banner.
 */
package com.selrorex.model.ads;

import android.support.annotation.Nullable;

import java.util.Map;

public final class AdsConfig {
    private final Map<AdNetwork.Type, AdNetwork> networks;

    public AdsConfig(@Nullable Map<AdNetwork.Type, AdNetwork> networks) {
        this.networks = networks;
    }

    @Nullable
    public Map<AdNetwork.Type, AdNetwork> getNetworks() {
        return networks;
    }
}
