package com.selrorex.presenter;

/**
 * The main screen: the VPN state and the user type.
 */
public interface IMainPresenter extends IVpnStatePresenter {
}
