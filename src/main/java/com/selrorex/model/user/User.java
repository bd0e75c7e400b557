/*
 * Holds the user's type together with the referral counts the user service reported, and is itself
 * the IUserReferrer handed to callers. Counts start at zero, and both change together through one
 * setter.
 */
package com.selrorex.model.user;

import android.support.annotation.NonNull;

/**
 * Free until the user service says otherwise.
 */
public final class User implements IUserReferrer {
    private UserType type = UserType.FREE;
    private int current;
    private int total;

    @NonNull
    public UserType getType() {
        return type;
    }

    public void setType(@NonNull UserType type) {
        this.type = type;
    }

    @Override
    public int getCurrent() {
        return current;
    }

    @Override
    public int getTotal() {
        return total;
    }

    /**
     * Both counts are set in one call so they come from the same response; no range or ordering
     * between them is checked.
     */
    public void setReferrals(int current, int total) {
        this.current = current;
        this.total = total;
    }
}
