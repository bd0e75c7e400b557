/*
 * Holds the Facebook tracking section of the config: an on/off flag and an application id, both
 * plain mutable fields that are not checked.
 */
package com.selrorex.model.config;

import android.support.annotation.Nullable;

public final class FacebookConfig {
    private boolean enabled;
    private String applicationId;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Nullable
    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(@Nullable String applicationId) {
        this.applicationId = applicationId;
    }
}
