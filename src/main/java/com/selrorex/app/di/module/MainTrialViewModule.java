/*
 * Builds the trial main screen's presenter from a router given at construction and the client,
 * application and ads use cases of the application graph.
 */
package com.selrorex.app.di.module;

import android.support.annotation.NonNull;

import com.android.support.mvp.IViewRouter;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.presenter.IMainTrialPresenter;
import com.selrorex.presenter.MainTrialPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public final class MainTrialViewModule {
    private final IViewRouter router;

    public MainTrialViewModule(@NonNull IViewRouter router) {
        this.router = router;
    }

    /**
     * Unlike the free screen, this presenter gets no config use case; each injection makes a new
     * one.
     */
    @Provides
    IMainTrialPresenter provideMainTrialPresenter(IVpnClientUseCase clientUseCase, IApplicationUseCase applicationUseCase,
                                                  IAdsUseCase adsUseCase) {
        return new MainTrialPresenter(router, clientUseCase, applicationUseCase, adsUseCase);
    }
}
