/*
 * Feeds one view the VPN client's state: the current state on attach, and every change while
 * registered with the client between create and destroy. Each state goes to the view method for
 * its kind. Subclasses extend the attach, detach and state hooks and reach the client and the view
 * through protected fields. The slot holds one view at a time, and a new attach replaces the old
 * one.
 */
package com.selrorex.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.lib_vpn.VpnState;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.view.IVpnStateView;

public class VpnStatePresenter implements IVpnStatePresenter, IVpnClientUseCase.Listener {
    protected final IVpnClientUseCase clientUseCase;
    @Nullable
    protected IVpnStateView view;

    public VpnStatePresenter(@NonNull IVpnClientUseCase clientUseCase) {
        this.clientUseCase = clientUseCase;
    }

    @Override
    public void create() {
        clientUseCase.addListener(this);
    }

    @Override
    public void attachView(@NonNull IVpnStateView view) {
        this.view = view;
        // The current state is pushed at once so the new view matches the client without waiting
        // for a change.
        onStateChanged(clientUseCase.getState());
    }

    @Override
    public void detachView(@NonNull IVpnStateView view) {
        // Identity check, so a late detach from a replaced view leaves the newer view attached.
        if (this.view == view) {
            this.view = null;
        }
    }

    @Override
    public void destroy() {
        clientUseCase.removeListener(this);
    }

    @Override
    public void onStateChanged(@NonNull VpnState state) {
        // With no view the state is dropped; the next attach reads the current one.
        if (view == null) {
            return;
        }
        // A state of none of these four kinds reaches no view method.
        if (state instanceof VpnState.Connected) {
            view.onVpnConnected((VpnState.Connected) state);
        } else if (state instanceof VpnState.Disconnected) {
            view.onVpnDisconnected((VpnState.Disconnected) state);
        } else if (state instanceof VpnState.Connecting) {
            view.onVpnConnecting((VpnState.Connecting) state);
        } else if (state instanceof VpnState.Error) {
            view.onVpnError((VpnState.Error) state);
        }
    }

    /**
     * Ticks are ignored here; MainTrialPresenter overrides this to show them.
     */
    @Override
    public void onTimerTick(long millisUntilFinished) {
    }
}
