package com.selrorex.model.settings;

import android.support.annotation.NonNull;

import com.android.lib_vpn.Protocol;

/**
 * The user's settings, UDP until chosen otherwise.
 */
public final class Settings {
    private final String version;
    private Protocol protocol = Protocol.UDP;

    public Settings(@NonNull String version) {
        this.version = version;
    }

    /**
     * The app version whose settings these are.
     */
    @NonNull
    public String getVersion() {
        return version;
    }

    @NonNull
    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(@NonNull Protocol protocol) {
        this.protocol = protocol;
    }
}
