/*
 * Holds the Google tracking section of the config: an on/off flag and two ids, stored and returned
 * as given with no validation.
 */
package com.selrorex.model.config;

import android.support.annotation.Nullable;

public final class GoogleConfig {
    private boolean enabled;
    /**
     * Null until set, and nothing here ties the ids to the flag, so an enabled section can still
     * have no id.
     */
    private String analyticsId;
    private String referrerAnalyticsId;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Nullable
    public String getAnalyticsId() {
        return analyticsId;
    }

    public void setAnalyticsId(@Nullable String analyticsId) {
        this.analyticsId = analyticsId;
    }

    @Nullable
    public String getReferrerAnalyticsId() {
        return referrerAnalyticsId;
    }

    public void setReferrerAnalyticsId(@Nullable String referrerAnalyticsId) {
        this.referrerAnalyticsId = referrerAnalyticsId;
    }
}
