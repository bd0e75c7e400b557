/*
 * Declares how the user's chosen VPN protocol is read and changed.
 */
package com.selrorex.model.settings;

import android.support.annotation.NonNull;

import com.android.lib_vpn.Protocol;

public interface ISettingsUseCase {
    @NonNull
    Protocol getProtocol();

    /**
     * Kept across starts.
     */
    void setProtocol(@NonNull Protocol protocol);
}
