/*
 * Provides the app-level presenters as singletons: the VPN state presenter over the client use
 * case and the user type presenter over the user use case without billing, so every consumer
 * shares one instance of each.
 */
package com.selrorex.app.di.module;

import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.presenter.IUserTypePresenter;
import com.selrorex.presenter.IVpnStatePresenter;
import com.selrorex.presenter.UserTypePresenter;
import com.selrorex.presenter.VpnStatePresenter;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The presenters of the application itself.
 */
@Module
public final class ViewModule {

    @Provides
    @Singleton
    IVpnStatePresenter provideVpnStatePresenter(IVpnClientUseCase clientUseCase) {
        return new VpnStatePresenter(clientUseCase);
    }

    @Provides
    @Singleton
    IUserTypePresenter provideUserTypePresenter(IUserNoBillingUseCase userUseCase) {
        return new UserTypePresenter(userUseCase);
    }
}
