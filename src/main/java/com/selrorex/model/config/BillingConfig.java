/*
 * The billing section of the config. It holds only the active premium trial ID, null when none is
 * set.
 */
package com.selrorex.model.config;

import android.support.annotation.Nullable;

public final class BillingConfig {
    private String activePremiumTrialId;

    @Nullable
    public String getActivePremiumTrialId() {
        return activePremiumTrialId;
    }

    public void setActivePremiumTrialId(@Nullable String activePremiumTrialId) {
        this.activePremiumTrialId = activePremiumTrialId;
    }
}
