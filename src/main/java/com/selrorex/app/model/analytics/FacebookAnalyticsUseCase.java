package com.selrorex.app.model.analytics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selrorex.model.analytics.IAnalyticsUseCase;
import com.selrorex.utils.LoggerUtils;

/**
 * Facebook's SDK is not carried: an event goes to the log while an application id is set. A null
 * id turns it off.
 */
public final class FacebookAnalyticsUseCase implements IAnalyticsUseCase {
    private String applicationId;

    public void setApplicationId(@NonNull Context context, @Nullable String applicationId) {
        this.applicationId = applicationId;
    }

    @Override
    public void onEvent(@NonNull String event) {
        if (applicationId != null) {
            LoggerUtils.debug("facebook " + applicationId + ": " + event);
        }
    }
}
