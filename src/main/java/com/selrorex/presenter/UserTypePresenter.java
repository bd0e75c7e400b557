/*
 * Feeds one view the user type: the current type on attach, and each change the user use case
 * reports while registered between create and destroy. Changes that arrive with no view attached
 * are dropped, and the next attach sends the current type again.
 */
package com.selrorex.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selrorex.model.user.IUserUseCase;
import com.selrorex.model.user.UserType;
import com.selrorex.view.IUserTypeView;

public final class UserTypePresenter implements IUserTypePresenter, IUserUseCase.Listener {
    private final IUserUseCase userUseCase;
    @Nullable
    private IUserTypeView view;

    public UserTypePresenter(@NonNull IUserUseCase userUseCase) {
        this.userUseCase = userUseCase;
    }

    @Override
    public void create() {
        userUseCase.addListener(this);
    }

    @Override
    public void attachView(@NonNull IUserTypeView view) {
        this.view = view;
        view.onUserTypeChanged(userUseCase.getUserType());
    }

    @Override
    public void detachView(@NonNull IUserTypeView view) {
        // Identity check: only the attached view clears the slot, so a late detach from an old
        // view leaves a newer view in place.
        if (this.view == view) {
            this.view = null;
        }
    }

    @Override
    public void destroy() {
        userUseCase.removeListener(this);
    }

    @Override
    public void onUserTypeChanged(@NonNull UserType type) {
        if (view != null) {
            view.onUserTypeChanged(type);
        }
    }
}
