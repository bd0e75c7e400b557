/*
 * The AdMob entry of the ads config. It holds only the app ID taken from the service's ad_mob
 * section.
 */
package com.selrorex.model.ads;

import android.support.annotation.NonNull;

public final class AdMobNetwork extends AdNetwork {
    private final String appId;

    public AdMobNetwork(@NonNull String appId) {
        this.appId = appId;
    }

    @NonNull
    public String getAppId() {
        return appId;
    }
}
