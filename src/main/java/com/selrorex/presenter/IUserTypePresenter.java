package com.selrorex.presenter;

import com.android.support.mvp.IPresenter;
import com.selrorex.view.IUserTypeView;

/**
 * Gives its view the user type on attach and every change after it.
 */
public interface IUserTypePresenter extends IPresenter<IUserTypeView> {
}
