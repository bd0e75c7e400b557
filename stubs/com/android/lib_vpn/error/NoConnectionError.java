package com.android.lib_vpn.error;

import com.android.lib_vpn.VpnState;

/**
 * Stand-in for lib_vpn's error: no server answered.
 */
public final class NoConnectionError extends VpnState.Error {
}
