package com.android.lib_vpn;

/**
 * Stand-in for lib_vpn's VPN states, as the engine reports them.
 */
public abstract class VpnState {

    public static final class Connected extends VpnState {
    }

    public static final class Disconnected extends VpnState {
    }

    public static final class Connecting extends VpnState {
    }

    /**
     * A connection that failed or ended; each cause is its own subclass.
     */
    public abstract static class Error extends VpnState {
    }
}
