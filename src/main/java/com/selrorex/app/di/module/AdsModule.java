/*
 * Provides one ads use case for the application graph, built around the banner factory handed in
 * at construction; that factory decides which networks produce a banner.
 */
package com.selrorex.app.di.module;

import android.support.annotation.NonNull;

import com.selrorex.app.AppAdsFactory;
import com.selrorex.model.ads.AdsUseCase;
import com.selrorex.model.ads.IAdsUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public final class AdsModule {
    private final AppAdsFactory factory;

    public AdsModule(@NonNull AppAdsFactory factory) {
        this.factory = factory;
    }

    @Provides
    @Singleton
    IAdsUseCase provideAdsUseCase() {
        return new AdsUseCase(factory);
    }
}
