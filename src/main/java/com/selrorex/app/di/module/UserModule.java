package com.selrorex.app.di.module;

import android.support.annotation.NonNull;

import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.model.user.User;
import com.selrorex.model.user.UserNoBillingUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public final class UserModule {
    private final User user;
    private final String appName;
    private final String deviceId;
    private final String os;
    private final String device;
    private final String version;

    public UserModule(@NonNull User user, @NonNull String appName, @NonNull String deviceId,
                      @NonNull String os, @NonNull String device, @NonNull String version) {
        this.user = user;
        this.appName = appName;
        this.deviceId = deviceId;
        this.os = os;
        this.device = device;
        this.version = version;
    }

    @Provides
    @Singleton
    IUserNoBillingUseCase provideUserUseCase(IConfigUseCase configUseCase) {
        return new UserNoBillingUseCase(user, configUseCase, appName, deviceId, os, device, version);
    }
}
