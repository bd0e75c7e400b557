/*
 * Runs the referral screen: every attach shows a loading state and asks the user service for fresh
 * referral counts, with this presenter as the callback. A result shows the counts and an error
 * closes the screen; either is dropped if the view has gone by then. Sharing logs an analytics
 * event and then opens the share screen.
 */
package com.selrorex.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.support.mvp.IViewRouter;
import com.selrorex.model.analytics.IAnalyticsUseCase;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.model.user.IUserReferrer;
import com.selrorex.view.IRemoveTimerReferrerView;
import com.selrorex.view.IShareView;

/**
 * Shows the user's referrals as the user service counts them; the user service also reports the
 * user premium once they are complete.
 */
public final class RemoveTimerReferrerPresenter implements IRemoveTimerReferrerPresenter, IUserNoBillingUseCase.Callback {
    private final IViewRouter router;
    private final IAnalyticsUseCase analyticsUseCase;
    private final IUserNoBillingUseCase userUseCase;
    @Nullable
    private IRemoveTimerReferrerView view;

    public RemoveTimerReferrerPresenter(@NonNull IViewRouter router, @NonNull IAnalyticsUseCase analyticsUseCase,
                                        @NonNull IConfigUseCase configUseCase, @NonNull IUserNoBillingUseCase userUseCase) {
        this.router = router;
        this.analyticsUseCase = analyticsUseCase;
        this.userUseCase = userUseCase;
    }

    /**
     * Nothing is registered here: each request carries its own callback, so create and destroy
     * have no work.
     */
    @Override
    public void create() {
    }

    @Override
    public void attachView(@NonNull IRemoveTimerReferrerView view) {
        this.view = view;
        // Loading is shown before the request so the screen isn't empty while waiting; each repeat
        // attach sends a new request.
        view.onShowLoading();
        userUseCase.loadReferrer(this);
    }

    @Override
    public void detachView(@NonNull IRemoveTimerReferrerView view) {
        if (this.view == view) {
            this.view = null;
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public void share() {
        analyticsUseCase.onEvent("remove_timer_share");
        router.openView(IShareView.class, null);
    }

    @Override
    public void onReferrer(@NonNull IUserReferrer referrer) {
        if (view != null) {
            view.onShowReferrer(referrer);
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.close();
        }
    }
}
