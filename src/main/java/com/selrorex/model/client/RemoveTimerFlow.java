package com.selrorex.model.client;

/**
 * How a free user gets rid of the session timer.
 */
public enum RemoveTimerFlow {
    REFERRER
}
