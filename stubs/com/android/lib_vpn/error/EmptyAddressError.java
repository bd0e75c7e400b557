package com.android.lib_vpn.error;

import com.android.lib_vpn.VpnState;

/**
 * Stand-in for lib_vpn's error: there was no server address to connect to.
 */
public final class EmptyAddressError extends VpnState.Error {
}
