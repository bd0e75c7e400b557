package com.selrorex.model.client;

import com.android.lib_vpn.VpnState;

/**
 * The free session's time ran out.
 */
public final class SessionEndedError extends VpnState.Error {
}
