package com.selrorex.model.config;

import android.support.annotation.NonNull;

public interface IConfigUseCase {
    interface Listener {
        void onConfigLoaded(@NonNull Config config);
    }

    /**
     * The built-in config until one has loaded.
     */
    @NonNull
    Config getConfig();

    /**
     * Fetches the config from the config service; on failure the config in force stays.
     */
    void load(@NonNull Listener listener);
}
