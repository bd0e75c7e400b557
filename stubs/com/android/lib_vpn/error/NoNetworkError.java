package com.android.lib_vpn.error;

import com.android.lib_vpn.VpnState;

/**
 * Stand-in for lib_vpn's error: the device has no network.
 */
public final class NoNetworkError extends VpnState.Error {
}
