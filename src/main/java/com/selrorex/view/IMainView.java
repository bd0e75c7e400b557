/*
 * Top-level main view, told of both VPN state changes and user type changes.
 */
package com.selrorex.view;

public interface IMainView extends IVpnStateView, IUserTypeView {
}
