package com.selrorex.model.analytics;

import android.support.annotation.NonNull;

/**
 * Sends each event to every tracker, tagged with the app and the device it comes from.
 */
public final class AnalyticsUseCase implements IAnalyticsUseCase {
    private final String source;
    private final IAnalyticsUseCase[] trackers;

    public AnalyticsUseCase(@NonNull String appName, @NonNull String deviceId, @NonNull IAnalyticsUseCase... trackers) {
        this.source = appName + "/" + deviceId;
        this.trackers = trackers;
    }

    @Override
    public void onEvent(@NonNull String event) {
        for (IAnalyticsUseCase tracker : trackers) {
            tracker.onEvent(event + " [" + source + "]");
        }
    }
}
