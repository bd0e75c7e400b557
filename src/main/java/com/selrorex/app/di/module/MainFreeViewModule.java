/*
 * Builds the free main screen's presenter from a router given at construction and four use cases
 * shared from the application graph.
 */
package com.selrorex.app.di.module;

import android.support.annotation.NonNull;

import com.android.support.mvp.IViewRouter;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.presenter.IMainFreePresenter;
import com.selrorex.presenter.MainFreePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public final class MainFreeViewModule {
    private final IViewRouter router;

    public MainFreeViewModule(@NonNull IViewRouter router) {
        this.router = router;
    }

    /**
     * Not scoped, so every injection yields a new presenter, while the use cases passed in are the
     * application-wide singletons.
     */
    @Provides
    IMainFreePresenter provideMainFreePresenter(IVpnClientUseCase clientUseCase, IApplicationUseCase applicationUseCase,
                                                IAdsUseCase adsUseCase, IConfigUseCase configUseCase) {
        return new MainFreePresenter(router, clientUseCase, applicationUseCase, adsUseCase, configUseCase);
    }
}
