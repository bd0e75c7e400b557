/*
 * Builds each tracker as a singleton, so the instance the application switches on or off is the
 * very one passed into the combined use case. The app name and device id given at construction go
 * only to that combined use case, not to the trackers.
 */
package com.selrorex.app.di.module;

import android.support.annotation.NonNull;

import com.selrorex.app.model.analytics.FacebookAnalyticsUseCase;
import com.selrorex.app.model.analytics.FirebaseAnalyticsUseCase;
import com.selrorex.app.model.analytics.GoogleAnalyticsUseCase;
import com.selrorex.model.analytics.AnalyticsUseCase;
import com.selrorex.model.analytics.IAnalyticsUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The three trackers, which the application turns on and off, and the use case that sends to
 * them all.
 */
@Module
public final class AnalyticsModule {
    private final String appName;
    private final String deviceId;

    public AnalyticsModule(@NonNull String appName, @NonNull String deviceId) {
        this.appName = appName;
        this.deviceId = deviceId;
    }

    @Provides
    @Singleton
    FirebaseAnalyticsUseCase provideFirebaseAnalyticsUseCase() {
        return new FirebaseAnalyticsUseCase();
    }

    @Provides
    @Singleton
    GoogleAnalyticsUseCase provideGoogleAnalyticsUseCase() {
        return new GoogleAnalyticsUseCase();
    }

    @Provides
    @Singleton
    FacebookAnalyticsUseCase provideFacebookAnalyticsUseCase() {
        return new FacebookAnalyticsUseCase();
    }

    @Provides
    @Singleton
    IAnalyticsUseCase provideAnalyticsUseCase(FirebaseAnalyticsUseCase firebase, GoogleAnalyticsUseCase google,
                                              FacebookAnalyticsUseCase facebook) {
        return new AnalyticsUseCase(appName, deviceId, firebase, google, facebook);
    }
}
