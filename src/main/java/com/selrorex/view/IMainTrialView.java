package com.selrorex.view;

import android.support.annotation.Nullable;

import com.selrorex.model.ads.IBannerAdView;

public interface IMainTrialView extends IMainTypeView {
    /**
     * The timer block in place of the what-is-my-IP button.
     */
    void showTimer(boolean show);

    void onTimerTick(long millisUntilFinished);

    void showBanner(@Nullable IBannerAdView bannerAdView);
}
