/*
 * Groups the per-tracker sections of the config as three independent nullable fields, each set and
 * read on its own. A section that was never set reads as null, so a reader has to check the
 * section for null before reading its enabled flag.
 */
package com.selrorex.model.config;

import android.support.annotation.Nullable;

/**
 * One section a tracker; a missing section leaves that tracker off.
 */
public final class TrackingConfig {
    private FirebaseConfig firebaseConfig;
    private GoogleConfig googleConfig;
    private FacebookConfig facebookConfig;

    @Nullable
    public FirebaseConfig getFirebaseConfig() {
        return firebaseConfig;
    }

    public void setFirebaseConfig(@Nullable FirebaseConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    @Nullable
    public GoogleConfig getGoogleConfig() {
        return googleConfig;
    }

    public void setGoogleConfig(@Nullable GoogleConfig googleConfig) {
        this.googleConfig = googleConfig;
    }

    @Nullable
    public FacebookConfig getFacebookConfig() {
        return facebookConfig;
    }

    public void setFacebookConfig(@Nullable FacebookConfig facebookConfig) {
        this.facebookConfig = facebookConfig;
    }
}
