package com.selrorex.presenter;

import com.android.support.mvp.IPresenter;
import com.selrorex.view.IVpnStateView;

/**
 * Gives its view the VPN state on attach and every change after it.
 */
public interface IVpnStatePresenter extends IPresenter<IVpnStateView> {
}
