/*
 * The kinds of VPN client; OpenVPN is the only one listed.
 */
package com.selrorex.model.client;

public enum VpnClientType {
    OPEN_VPN
}
