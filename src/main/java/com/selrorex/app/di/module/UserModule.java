/*
 * Provides one user use case without billing. It is built from the user given at construction, the
 * shared config use case and a query string.
 */
package com.selrorex.app.di.module;

import android.support.annotation.NonNull;

import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.model.user.User;
import com.selrorex.model.user.UserNoBillingUseCase;

import com.selrorex.utils.HttpUtils;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public final class UserModule {
    private final User user;
    private final String query;

    public UserModule(@NonNull User user, @NonNull String appName, @NonNull String deviceId,
                      @NonNull String os, @NonNull String device, @NonNull String version) {
        this.user = user;
        // Computed once from the app, device and version values and kept for the module's life.
        this.query = HttpUtils.getQuery(appName, deviceId, os, device, version);
    }

    @Provides
    @Singleton
    IUserNoBillingUseCase provideUserUseCase(IConfigUseCase configUseCase) {
        return new UserNoBillingUseCase(user, configUseCase, query);
    }
}
