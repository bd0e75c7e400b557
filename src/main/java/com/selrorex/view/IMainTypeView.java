/*
 * Main screen variant that is also told of location changes; the location may be null.
 */
package com.selrorex.view;

import android.support.annotation.Nullable;

import com.selrorex.model.application.ILocation;

public interface IMainTypeView extends IVpnStateView {
    void onLocationChanged(@Nullable ILocation location);
}
