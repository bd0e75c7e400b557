package com.selrorex.model.user;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Users of the build without billing become premium through referrals.
 */
public interface IUserNoBillingUseCase extends IUserUseCase {
    interface Callback {
        void onReferrer(@NonNull IUserReferrer referrer);

        void onError();
    }

    /**
     * Asks the user service for the user's type and referrals.
     */
    void loadReferrer(@Nullable Callback callback);
}
