package com.selrorex.model.application;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface IApplicationUseCase {
    interface Listener {
        /**
         * The location list or the chosen location changed.
         */
        void onLocationsChanged();
    }

    void addListener(@NonNull Listener listener);

    void removeListener(@NonNull Listener listener);

    /**
     * Null until the config's locations are known.
     */
    @Nullable
    ILocation[] getLocations();

    void setLocations(@Nullable ILocation[] locations);

    @Nullable
    ILocation getLocation();

    void setLocation(@Nullable ILocation location);
}
