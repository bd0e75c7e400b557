package com.selrorex.app.model.analytics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selrorex.model.analytics.IAnalyticsUseCase;
import com.selrorex.utils.LoggerUtils;

/**
 * Google Analytics' SDK is not carried: an event goes to the log for each tracking id that is
 * set. A null id turns that tracker off.
 */
public final class GoogleAnalyticsUseCase implements IAnalyticsUseCase {
    private String analyticsId;
    private String referrerAnalyticsId;

    public void setAnalyticsId(@NonNull Context context, @Nullable String analyticsId) {
        this.analyticsId = analyticsId;
    }

    public void setReferrerAnalyticsId(@NonNull Context context, @Nullable String referrerAnalyticsId) {
        this.referrerAnalyticsId = referrerAnalyticsId;
    }

    @Override
    public void onEvent(@NonNull String event) {
        for (String id : new String[]{analyticsId, referrerAnalyticsId}) {
            if (id != null) {
                LoggerUtils.debug("google " + id + ": " + event);
            }
        }
    }
}
