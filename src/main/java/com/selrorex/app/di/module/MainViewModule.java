/*
 * Provides the main activity's presenter, new for each injection, from the shared client use case
 * and the user use case without billing.
 */
package com.selrorex.app.di.module;

import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.presenter.IMainPresenter;
import com.selrorex.presenter.MainPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public final class MainViewModule {

    @Provides
    IMainPresenter provideMainPresenter(IVpnClientUseCase clientUseCase, IUserNoBillingUseCase userUseCase) {
        return new MainPresenter(clientUseCase, userUseCase);
    }
}
