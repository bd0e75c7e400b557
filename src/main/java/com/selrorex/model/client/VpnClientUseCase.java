/*
 * connect checks that the client is idle, has addresses and has a network, then gives the engine
 * the profile stream, the addresses, and the port for the protocol stored in settings. The engine
 * reports back through onState, which stores the state, starts the session timer on Connected,
 * stops it on any other state and notifies listeners. The timer ticks to listeners every second.
 * At zero it disconnects the engine and reports SessionEndedError. setProfile must come before any
 * connect that reaches the engine.
 */
package com.selrorex.model.client;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.lib_vpn.Protocol;
import com.android.lib_vpn.VpnEngine;
import com.android.lib_vpn.VpnState;
import com.android.lib_vpn.error.EmptyAddressError;
import com.android.lib_vpn.error.NoNetworkError;
import com.selrorex.model.BaseUseCase;
import com.selrorex.model.settings.ISettingsUseCase;

/**
 * Drives the engine and keeps its last state. A session with a timer ends at zero with
 * SessionEndedError.
 */
public final class VpnClientUseCase extends BaseUseCase<IVpnClientUseCase.Listener> implements IVpnClientUseCase, VpnEngine.Listener {
    /**
     * Interval between session-timer ticks: one second.
     */
    private static final long TICK_MILLIS = 1000;

    private final Context context;
    private final ISettingsUseCase settingsUseCase;
    /**
     * The engine calls back into this object, so every engine report arrives in onState.
     */
    private final VpnEngine engine = new VpnEngine(this);
    private Profile profile;
    private String[] addresses;
    private TimerConfig timerConfig;
    private CountDownTimer timer;
    /**
     * Starts as Disconnected, so getState is never null and a first connect is allowed.
     */
    private VpnState state = new VpnState.Disconnected();

    public VpnClientUseCase(@NonNull Context context, @NonNull ISettingsUseCase settingsUseCase) {
        this.context = context;
        this.settingsUseCase = settingsUseCase;
    }

    @Override
    public void setProfile(@NonNull Profile profile) {
        this.profile = profile;
    }

    @Override
    public void setAddresses(@Nullable String[] addresses) {
        this.addresses = addresses;
    }

    @Override
    public void setTimerConfig(@Nullable TimerConfig config) {
        // An enabled config does not start a timer here; the timer starts from the next Connected
        // state.
        timerConfig = config;
        // a user who became premium keeps the session
        if (config == null || !config.isEnabled()) {
            stopTimer();
        }
    }

    @NonNull
    @Override
    public VpnState getState() {
        return state;
    }

    @Override
    public void connect() {
        // A connect while connecting or connected is ignored, so the engine is never started
        // twice.
        if (isActive()) {
            return;
        }
        if (addresses == null || addresses.length == 0) {
            // Local errors go through onState just like engine states, so listeners see them and
            // any running timer stops.
            onState(new EmptyAddressError());
        } else if (!isNetworkAvailable()) {
            onState(new NoNetworkError());
        } else {
            final Protocol protocol = settingsUseCase.getProtocol();
            // profile has no default, so setProfile must have been called before this point.
            engine.connect(profile.getProfile(), addresses, profile.getPort(protocol), protocol);
        }
    }

    @Override
    public void disconnect() {
        if (isActive()) {
            // The state is not changed here; it changes when the engine reports back.
            engine.disconnect();
        }
    }

    @Override
    public void resetTimer() {
        // Restarts only a timer that is already running. With no timer running nothing starts, so
        // a reset can never begin a timer while disconnected.
        if (timer != null) {
            startTimer();
        }
    }

    /**
     * The engine's report.
     */
    @Override
    public void onState(@NonNull VpnState state) {
        this.state = state;
        // Each Connected report restarts the timer at its full duration, because startTimer
        // cancels any running countdown first.
        if (state instanceof VpnState.Connected) {
            startTimer();
        } else {
            stopTimer();
        }
        // Listeners are notified after the timer is updated, so they see a timer that matches the
        // new state.
        for (Listener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    private boolean isActive() {
        // Connecting counts as active, so connect ignores repeated taps and disconnect can stop a
        // connect that is in progress.
        return state instanceof VpnState.Connected || state instanceof VpnState.Connecting;
    }

    @SuppressWarnings("deprecation")
    private boolean isNetworkAvailable() {
        final NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network counts as offline.
        return info != null && info.isConnected();
    }

    private void startTimer() {
        // Cancelling first ensures only one countdown is ever alive.
        stopTimer();
        // A missing or disabled config leaves timer null, which also makes resetTimer do nothing.
        if (timerConfig != null && timerConfig.isEnabled()) {
            timer = new CountDownTimer(timerConfig.getDurationMillis(), TICK_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    for (Listener listener : listeners) {
                        listener.onTimerTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    // The engine stops first, then SessionEndedError goes through onState. That
                    // state is not Connected, so onState also cancels the finished timer and
                    // clears the field.
                    engine.disconnect();
                    onState(new SessionEndedError());
                }
            }.start();
        }
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // A null field means no timer is running, which is what resetTimer checks.
            timer = null;
        }
    }
}
