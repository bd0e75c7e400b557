/*
 * Provides the single VPN client use case, built from the graph's context and settings use case,
 * so the settings module must be installed alongside it.
 */
package com.selrorex.app.di.module;

import android.content.Context;

import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.client.VpnClientUseCase;
import com.selrorex.model.settings.ISettingsUseCase;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public final class ClientModule {

    @Provides
    @Singleton
    IVpnClientUseCase provideClientUseCase(Context context, ISettingsUseCase settingsUseCase) {
        return new VpnClientUseCase(context, settingsUseCase);
    }
}
