/*
 * The ads contract: setConfig picks a banner for a user type and config, getBanner returns it, and
 * listeners hear each change.
 */
package com.selrorex.model.ads;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selrorex.model.user.UserType;

public interface IAdsUseCase {
    interface Listener {
        void onBannerChanged();
    }

    void addListener(@NonNull Listener listener);

    void removeListener(@NonNull Listener listener);

    void setConfig(@NonNull UserType userType, @Nullable AdsConfig config);

    @Nullable
    IBannerAdView getBanner();
}
