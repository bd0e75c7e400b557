package com.android.lib_vpn;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.lib_vpn.error.NotInitializedError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Stand-in for lib_vpn's engine, which drives the device's VPN interface. It takes the profile,
 * the addresses, the port and the protocol, logs what it was handed and reports Connecting, then
 * Connected a second later; Disconnected on disconnect. What the device reports on its own (a
 * server that drops or refuses) reaches the listener the same way.
 */
public final class VpnEngine {
    private static final String TAG = "lib_vpn";
    private static final long CONNECT_MILLIS = 1000;

    public interface Listener {
        void onState(@NonNull VpnState state);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private final Runnable connected = new Runnable() {
        @Override
        public void run() {
            listener.onState(new VpnState.Connected());
        }
    };

    public VpnEngine(@NonNull Listener listener) {
        this.listener = listener;
    }

    public void connect(@Nullable InputStream profile, @NonNull String[] addresses,
                        @Nullable String port, @NonNull Protocol protocol) {
        if (profile == null) {
            listener.onState(new NotInitializedError());
            return;
        }
        Log.i(TAG, "connect " + Arrays.toString(addresses) + " port " + port + " " + protocol
                + ", profile of " + read(profile) + " bytes");
        listener.onState(new VpnState.Connecting());
        handler.postDelayed(connected, CONNECT_MILLIS);
    }

    public void disconnect() {
        handler.removeCallbacks(connected);
        listener.onState(new VpnState.Disconnected());
    }

    private static int read(@NonNull InputStream profile) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        try {
            for (int n; (n = profile.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            profile.close();
        } catch (IOException e) {
            Log.w(TAG, "profile unreadable", e);
        }
        return out.size();
    }
}
