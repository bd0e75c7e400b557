package com.selrorex.app.di.module;

import android.support.annotation.NonNull;

import com.selrorex.model.browser_popup.IBrowserPopupUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * This build opens no browser pop-ups, so neither the app nor the device is needed.
 */
@Module
public final class BrowserPopupModule {

    public BrowserPopupModule(@NonNull String appName, @NonNull String deviceId) {
    }

    @Provides
    @Singleton
    IBrowserPopupUseCase provideBrowserPopupUseCase() {
        return new IBrowserPopupUseCase() {
        };
    }
}
