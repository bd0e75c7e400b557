/*
 * A config server with an optional country code, an address and a premium flag.
 */
package com.selrorex.model.application;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * A server of the config. Equal by value, so a location of a reloaded config is still the
 * current one.
 */
public final class Location implements ILocation {
    private final String code;
    private final String address;
    private final boolean premium;

    public Location(@Nullable String code, @NonNull String address, boolean premium) {
        this.code = code;
        this.address = address;
        this.premium = premium;
    }

    @NonNull
    @Override
    public String getAddress() {
        return address;
    }

    @Nullable
    @Override
    public String getCode() {
        return code;
    }

    @Override
    public boolean isPremium() {
        return premium;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Location)) {
            return false;
        }
        final Location other = (Location) o;
        // The premium flag is ignored, so the same address and code still match after the flag
        // changes. TextUtils.equals treats two null codes as equal.
        return address.equals(other.address) && TextUtils.equals(code, other.code);
    }

    @Override
    public int hashCode() {
        // Hashing only the address is consistent with equals, because equal locations always share
        // an address. The code then separates locations that have the same address.
        return address.hashCode();
    }
}
