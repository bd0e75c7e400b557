package com.selrorex.presenter;

public interface IMainTypePresenter extends IVpnStatePresenter {
    void connect();

    /**
     * A connected VPN asks first.
     */
    void disconnect();

    void share();

    void whatIsMyIp();

    void encourageUs();
}
