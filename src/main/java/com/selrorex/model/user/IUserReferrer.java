package com.selrorex.model.user;

/**
 * A user's referrals: those made so far and those that make the user premium.
 */
public interface IUserReferrer {
    int getCurrent();

    int getTotal();
}
