package com.selrorex.model.application;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApplicationUseCase implements IApplicationUseCase {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private ILocation[] locations;
    private ILocation location;

    @Override
    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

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

    private void onChanged() {
        for (Listener listener : listeners) {
            listener.onLocationsChanged();
        }
    }
}
