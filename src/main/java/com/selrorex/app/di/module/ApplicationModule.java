/*
 * Supplies the application context and the crypt passed in at construction, plus one shared
 * application use case; the client and settings modules draw their context from here.
 */
package com.selrorex.app.di.module;

import android.content.Context;
import android.support.annotation.NonNull;

import com.selrorex.crypt.ICrypt;
import com.selrorex.model.application.ApplicationUseCase;
import com.selrorex.model.application.IApplicationUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public final class ApplicationModule {
    private final Context context;
    private final ICrypt crypt;

    public ApplicationModule(@NonNull Context context, @NonNull ICrypt crypt) {
        this.context = context;
        this.crypt = crypt;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    ICrypt provideCrypt() {
        return crypt;
    }

    @Provides
    @Singleton
    IApplicationUseCase provideApplicationUseCase() {
        return new ApplicationUseCase();
    }
}
