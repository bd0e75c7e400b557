/*
 * Holds the location list and the chosen location in memory. After either setter it notifies every
 * listener, without checking whether the value actually changed.
 */
package com.selrorex.model.application;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selrorex.model.BaseUseCase;

public final class ApplicationUseCase extends BaseUseCase<IApplicationUseCase.Listener> implements IApplicationUseCase {
    private ILocation[] locations;
    private ILocation location;

    @Nullable
    @Override
    public ILocation[] getLocations() {
        return locations;
    }

    @Override
    public void setLocations(@Nullable ILocation[] locations) {
        this.locations = locations;
        onChanged();
    }

    @Nullable
    @Override
    public ILocation getLocation() {
        return location;
    }

    @Override
    public void setLocation(@Nullable ILocation location) {
        this.location = location;
        onChanged();
    }

    /**
     * Both setters send the same event, so a listener must re-read both the list and the chosen
     * location.
     */
    private void onChanged() {
        for (Listener listener : listeners) {
            listener.onLocationsChanged();
        }
    }
}
