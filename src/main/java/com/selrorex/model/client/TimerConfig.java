/*
 * Immutable session-timer settings: whether the timer runs, how it can be removed, and its length.
 */
package com.selrorex.model.client;

import android.support.annotation.Nullable;

import java.util.concurrent.TimeUnit;

/**
 * The session timer of users who are not premium.
 */
public final class TimerConfig {
    /**
     * Used by the two-argument constructor: 30 minutes, which is 1,800,000 ms.
     */
    private static final long DEFAULT_DURATION_MILLIS = TimeUnit.MINUTES.toMillis(30);

    private final boolean enabled;
    private final RemoveTimerFlow removeTimerFlow;
    private final long durationMillis;

    public TimerConfig(boolean enabled, @Nullable RemoveTimerFlow removeTimerFlow) {
        this(enabled, removeTimerFlow, DEFAULT_DURATION_MILLIS);
    }

    public TimerConfig(boolean enabled, @Nullable RemoveTimerFlow removeTimerFlow, long durationMillis) {
        this.enabled = enabled;
        this.removeTimerFlow = removeTimerFlow;
        this.durationMillis = durationMillis;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Null when the timer can't be removed.
     */
    @Nullable
    public RemoveTimerFlow getRemoveTimerFlow() {
        return removeTimerFlow;
    }

    /**
     * The countdown length, restarted in full on each connect. With ticks every second, a
     * 30-minute timer ticks about 1800 times.
     */
    public long getDurationMillis() {
        return durationMillis;
    }
}
