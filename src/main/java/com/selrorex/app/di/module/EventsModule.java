/*
 * Binds one events use case with no overrides, so it acts only as the interface itself defines.
 */
package com.selrorex.app.di.module;

import com.selrorex.model.events.IEventsUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public final class EventsModule {

    @Provides
    @Singleton
    IEventsUseCase provideEventsUseCase() {
        return new IEventsUseCase() {
        };
    }
}
