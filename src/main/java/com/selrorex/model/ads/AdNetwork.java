package com.selrorex.model.ads;

/**
 * An ad network named by the config.
 */
public abstract class AdNetwork {
    public enum Type {
        AD_MOB
    }
}
