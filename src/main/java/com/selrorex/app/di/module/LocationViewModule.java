/*
 * Gives the location dialog a presenter that routes through the dialog itself and reads the
 * application and user use cases from the parent graph.
 */
package com.selrorex.app.di.module;

import android.support.annotation.NonNull;

import com.selrorex.app.view.LocationDialog;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.presenter.ILocationPresenter;
import com.selrorex.presenter.LocationPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public final class LocationViewModule {
    private final LocationDialog router;

    public LocationViewModule(@NonNull LocationDialog router) {
        this.router = router;
    }

    /**
     * Unscoped, so each inject call builds a new presenter.
     */
    @Provides
    ILocationPresenter provideLocationPresenter(IApplicationUseCase applicationUseCase, IUserNoBillingUseCase userUseCase) {
        return new LocationPresenter(router, applicationUseCase, userUseCase);
    }
}
