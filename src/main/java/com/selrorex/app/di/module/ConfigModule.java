package com.selrorex.app.di.module;

import android.support.annotation.NonNull;

import com.selrorex.model.config.Config;
import com.selrorex.model.config.ConfigUseCase;
import com.selrorex.model.config.IConfigUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public final class ConfigModule {
    private final Config config;
    private final String appName;
    private final String deviceId;
    private final String os;
    private final String device;
    private final String version;

    public ConfigModule(@NonNull Config config, @NonNull String appName, @NonNull String deviceId,
                        @NonNull String os, @NonNull String device, @NonNull String version) {
        this.config = config;
        this.appName = appName;
        this.deviceId = deviceId;
        this.os = os;
        this.device = device;
        this.version = version;
    }

    @Provides
    @Singleton
    IConfigUseCase provideConfigUseCase() {
        return new ConfigUseCase(config, appName, deviceId, os, device, version);
    }
}
