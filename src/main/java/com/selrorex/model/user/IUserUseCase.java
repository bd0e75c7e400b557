package com.selrorex.model.user;

import android.support.annotation.NonNull;

public interface IUserUseCase {
    interface Listener {
        void onUserTypeChanged(@NonNull UserType type);
    }

    void addListener(@NonNull Listener listener);

    void removeListener(@NonNull Listener listener);

    @NonNull
    UserType getUserType();

    /**
     * Asks the user service for the user's type.
     */
    void load();
}
