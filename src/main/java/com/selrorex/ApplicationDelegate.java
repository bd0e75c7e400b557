package com.selrorex;

/**
 * What the application hears from its screens.
 */
public interface ApplicationDelegate {
    /**
     * A start from the launcher.
     */
    void onAppLaunched();
}
