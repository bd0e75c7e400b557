/*
 * Declares the location screen's actions: choosing a location, where null is allowed, and asking
 * for more locations.
 */
package com.selrorex.presenter;

import android.support.annotation.Nullable;

import com.android.support.mvp.IPresenter;
import com.selrorex.model.application.ILocation;
import com.selrorex.view.ILocationView;

public interface ILocationPresenter extends IPresenter<ILocationView> {
    void selectLocation(@Nullable ILocation location);

    void addMoreLocations();
}
