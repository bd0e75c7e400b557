/*
 * Callbacks for the location picker: a loading state, the list with the current choice (possibly
 * null), and whether to offer more locations.
 */
package com.selrorex.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.support.mvp.IView;
import com.selrorex.model.application.ILocation;

public interface ILocationView extends IView {
    void showLoading();

    void showLocationList(@NonNull ILocation[] locations, @Nullable ILocation current);

    void showAddMoreLocations(boolean show);
}
