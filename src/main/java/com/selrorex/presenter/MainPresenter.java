/*
 * Drives the main screen without the type-specific controls: the VPN state from its parent plus
 * the user type. It subscribes to user type changes, alongside the VPN client, between create and
 * destroy, and pushes the current type on each attach. The attached view must be an IMainView.
 */
package com.selrorex.presenter;

import android.support.annotation.NonNull;

import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.user.IUserUseCase;
import com.selrorex.model.user.UserType;
import com.selrorex.view.IMainView;
import com.selrorex.view.IVpnStateView;

public final class MainPresenter extends VpnStatePresenter implements IMainPresenter, IUserUseCase.Listener {
    private final IUserUseCase userUseCase;

    public MainPresenter(@NonNull IVpnClientUseCase clientUseCase, @NonNull IUserUseCase userUseCase) {
        super(clientUseCase);
        this.userUseCase = userUseCase;
    }

    @Override
    public void create() {
        super.create();
        userUseCase.addListener(this);
    }

    @Override
    public void attachView(@NonNull IVpnStateView view) {
        super.attachView(view);
        // After the parent has drawn the state, the current type is sent so a newly attached view
        // needs no change event.
        onUserTypeChanged(userUseCase.getUserType());
    }

    @Override
    public void destroy() {
        super.destroy();
        userUseCase.removeListener(this);
    }

    @Override
    public void onUserTypeChanged(@NonNull UserType type) {
        // Changes that arrive with no view are dropped; the next attach sends the type again.
        if (view != null) {
            ((IMainView) view).onUserTypeChanged(type);
        }
    }
}
