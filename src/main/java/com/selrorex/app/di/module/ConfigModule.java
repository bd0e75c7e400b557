/*
 * Provides one config use case built from a starting config and a query string.
 */
package com.selrorex.app.di.module;

import android.support.annotation.NonNull;

import com.selrorex.model.config.Config;
import com.selrorex.model.config.ConfigUseCase;
import com.selrorex.model.config.IConfigUseCase;

import com.selrorex.utils.HttpUtils;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public final class ConfigModule {
    private final Config config;
    private final String query;

    public ConfigModule(@NonNull Config config, @NonNull String appName, @NonNull String deviceId,
                        @NonNull String os, @NonNull String device, @NonNull String version) {
        this.config = config;
        // The six values are fixed for the module's life, so the query is computed once and never
        // changes after construction.
        this.query = HttpUtils.getQuery(appName, deviceId, os, device, version);
    }

    @Provides
    @Singleton
    IConfigUseCase provideConfigUseCase() {
        return new ConfigUseCase(config, query);
    }
}
