/*
 * Holds the Firebase tracking section of the config, which carries only an on/off flag.
 */
package com.selrorex.model.config;

public final class FirebaseConfig {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
