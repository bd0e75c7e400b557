/*
 * The VPN client contract: callers set a profile, addresses and a timer config before connect.
 * Listeners hear every state change and every timer tick. Profile supplies the config stream and
 * the port for a chosen protocol.
 */
package com.selrorex.model.client;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.lib_vpn.Protocol;
import com.android.lib_vpn.VpnState;

import java.io.InputStream;

public interface IVpnClientUseCase {
    interface Listener {
        void onStateChanged(@NonNull VpnState state);

        /**
         * Milliseconds left before the session timer runs out.
         */
        void onTimerTick(long millisUntilFinished);
    }

    interface Profile {
        @Nullable
        InputStream getProfile();

        @Nullable
        String getPort(@NonNull Protocol protocol);
    }

    void addListener(@NonNull Listener listener);

    void removeListener(@NonNull Listener listener);

    void setProfile(@NonNull Profile profile);

    void setAddresses(@Nullable String[] addresses);

    void setTimerConfig(@Nullable TimerConfig config);

    @NonNull
    VpnState getState();

    void connect();

    void disconnect();

    /**
     * Starts a running timer again from its full duration.
     */
    void resetTimer();
}
