package com.selrorex.app.model.analytics;

import android.support.annotation.NonNull;

import com.selrorex.model.analytics.IAnalyticsUseCase;
import com.selrorex.utils.LoggerUtils;

/**
 * Firebase's SDK is not carried: an event it would send goes to the log while it is on.
 */
public final class FirebaseAnalyticsUseCase implements IAnalyticsUseCase {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onEvent(@NonNull String event) {
        if (enabled) {
            LoggerUtils.debug("firebase: " + event);
        }
    }
}
