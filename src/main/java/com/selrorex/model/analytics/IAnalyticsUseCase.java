/*
 * Accepts named analytics events, one string per event.
 */
package com.selrorex.model.analytics;

import android.support.annotation.NonNull;

public interface IAnalyticsUseCase {
    void onEvent(@NonNull String event);
}
