/*
 * Adds the session timer and the ad banner to the main-screen presenter, taking timer ticks from
 * the VPN client and banner changes from the ads use case. It registers with the ads use case
 * between create and destroy, draws the banner on attach and hands it back on detach. The attached
 * view must be an IMainTrialView, because every update casts it.
 */
package com.selrorex.presenter;

import android.support.annotation.NonNull;

import com.android.lib_vpn.VpnState;
import com.android.support.mvp.IViewRouter;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.view.IMainTrialView;
import com.selrorex.view.IVpnStateView;

public class MainTrialPresenter extends MainTypePresenter implements IMainTrialPresenter, IAdsUseCase.Listener {
    private final IAdsUseCase adsUseCase;

    public MainTrialPresenter(@NonNull IViewRouter router, @NonNull IVpnClientUseCase clientUseCase,
                              @NonNull IApplicationUseCase applicationUseCase, @NonNull IAdsUseCase adsUseCase) {
        super(router, clientUseCase, applicationUseCase);
        this.adsUseCase = adsUseCase;
    }

    @Override
    public void create() {
        super.create();
        adsUseCase.addListener(this);
    }

    @Override
    public void attachView(@NonNull IVpnStateView view) {
        super.attachView(view);
        // Order matters: the parent has already stored the view, so onBannerChanged finds it
        // non-null.
        onBannerChanged();
    }

    /**
     * The banner is one view: a screen that goes gives it back, so the next one can show it.
     */
    @Override
    public void detachView(@NonNull IVpnStateView view) {
        // Only the view currently attached releases the banner; a detach from a replaced view
        // leaves the banner where it is.
        if (this.view == view) {
            ((IMainTrialView) view).showBanner(null);
        }
        super.detachView(view);
    }

    @Override
    public void destroy() {
        super.destroy();
        adsUseCase.removeListener(this);
    }

    @Override
    public void onStateChanged(@NonNull VpnState state) {
        // The parent draws the state first; the timer is then visible only while connected.
        super.onStateChanged(state);
        if (view != null) {
            ((IMainTrialView) view).showTimer(state instanceof VpnState.Connected);
        }
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // Ticks reach a view only while one is attached; missed ticks are not replayed.
        if (view != null) {
            ((IMainTrialView) view).onTimerTick(millisUntilFinished);
        }
    }

    @Override
    public void onBannerChanged() {
        // Whatever the ads use case returns, null included, goes to the view unchanged.
        if (view != null) {
            ((IMainTrialView) view).showBanner(adsUseCase.getBanner());
        }
    }
}
