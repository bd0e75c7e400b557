package com.android.lib_vpn.error;

import com.android.lib_vpn.VpnState;

/**
 * Stand-in for lib_vpn's error: the server refused the profile's credentials.
 */
public final class AuthenticationError extends VpnState.Error {
}
