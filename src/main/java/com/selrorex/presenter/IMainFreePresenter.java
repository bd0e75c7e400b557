package com.selrorex.presenter;

import android.support.annotation.Nullable;

public interface IMainFreePresenter extends IMainTrialPresenter {
    /**
     * @param from where the request came from
     */
    void premiumAccount(@Nullable String from);

    void resetTimer();

    void removeTimer(@Nullable String from);
}
