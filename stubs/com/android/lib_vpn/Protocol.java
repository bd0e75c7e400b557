package com.android.lib_vpn;

/**
 * Stand-in for lib_vpn's transport protocol of a VPN connection.
 */
public enum Protocol {
    UDP, TCP
}
