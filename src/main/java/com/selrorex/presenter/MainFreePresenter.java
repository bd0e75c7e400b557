/*
 * Drives the main screen for free users, adding controls tied to the session timer to the trial
 * presenter's timer and banner. The premium and remove-timer actions both open the referral
 * screen, and resetting the timer is forwarded to the VPN client. The attached view must be an
 * IMainFreeView, because attachView casts it.
 */
package com.selrorex.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.support.mvp.IViewRouter;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.client.TimerConfig;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.view.IMainFreeView;
import com.selrorex.view.IRemoveTimerReferrerView;
import com.selrorex.view.IVpnStateView;

public final class MainFreePresenter extends MainTrialPresenter implements IMainFreePresenter {
    private final IConfigUseCase configUseCase;

    public MainFreePresenter(@NonNull IViewRouter router, @NonNull IVpnClientUseCase clientUseCase,
                             @NonNull IApplicationUseCase applicationUseCase, @NonNull IAdsUseCase adsUseCase,
                             @NonNull IConfigUseCase configUseCase) {
        super(router, clientUseCase, applicationUseCase, adsUseCase);
        this.configUseCase = configUseCase;
    }

    @Override
    public void attachView(@NonNull IVpnStateView view) {
        super.attachView(view);
        // The parent has already drawn the state, location and banner; the remove-timer control
        // shows only when the config has a timer section with a remove-timer flow.
        final TimerConfig timerConfig = configUseCase.getConfig().getTimerConfig();
        ((IMainFreeView) view).showRemoveTimer(timerConfig != null && timerConfig.getRemoveTimerFlow() != null);
    }

    /**
     * Without billing, premium comes through referrals.
     */
    @Override
    public void premiumAccount(@Nullable String from) {
        router.openView(IRemoveTimerReferrerView.class, null);
    }

    @Override
    public void resetTimer() {
        // The timer lives in the VPN client, so this presenter only forwards the reset.
        clientUseCase.resetTimer();
    }

    @Override
    public void removeTimer(@Nullable String from) {
        router.openView(IRemoveTimerReferrerView.class, null);
    }
}
