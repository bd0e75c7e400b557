package com.android.lib_vpn.error;

import com.android.lib_vpn.VpnState;

/**
 * Stand-in for lib_vpn's error: the engine was started without a profile.
 */
public final class NotInitializedError extends VpnState.Error {
}
