/*
 * View told when the user's type changes, always with a non-null UserType.
 */
package com.selrorex.view;

import android.support.annotation.NonNull;

import com.android.support.mvp.IView;
import com.selrorex.model.user.UserType;

public interface IUserTypeView extends IView {
    void onUserTypeChanged(@NonNull UserType userType);
}
