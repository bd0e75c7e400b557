/*
 * Provides one settings use case, built from the graph's context and the settings object given at
 * construction; the client module depends on this binding.
 */
package com.selrorex.app.di.module;

import android.content.Context;
import android.support.annotation.NonNull;

import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.settings.Settings;
import com.selrorex.model.settings.SettingsUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public final class SettingsModule {
    private final Settings settings;

    public SettingsModule(@NonNull Settings settings) {
        this.settings = settings;
    }

    @Provides
    @Singleton
    ISettingsUseCase provideSettingsUseCase(Context context) {
        return new SettingsUseCase(context, settings);
    }
}
