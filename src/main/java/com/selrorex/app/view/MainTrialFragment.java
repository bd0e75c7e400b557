/*
 * Trial-tier main screen: on top of the shared VPN screen it adds a session timer, an options area
 * shown while connected, a banner slot and a premium entry in the options menu. Its presenter is
 * injected in onAttach, which must happen before the base class's onCreate calls
 * presenter.create(). The presenter then drives this screen through showTimer, onTimerTick and
 * showBanner, and the extra click handler sends the show-IP request back to it.
 */
package com.selrorex.app.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.support.mvp.IViewRouter;
import com.selrorex.app.R;
import com.selrorex.app.di.component.DaggerMainTrialViewComponent;
import com.selrorex.app.di.module.MainTrialViewModule;
import com.selrorex.model.ads.IBannerAdView;
import com.selrorex.presenter.IMainTrialPresenter;
import com.selrorex.view.IMainTrialView;
import com.selrorex.view.IRemoveTimerPremiumView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class MainTrialFragment extends MainTypeFragment<IMainTrialPresenter> implements IMainTrialView {

    private static final String FORMAT_TIME = "%02d:%02d:%02d";

    @BindView(R.id.space_above_btn_show_ip_address)
    protected View spaceAboveBtnShowIpAddress;

    @BindView(R.id.btn_show_ip_address)
    protected Button btnShowIpAddress;

    @BindView(R.id.layout_options)
    protected RelativeLayout layoutOptions;

    @BindView(R.id.tv_session_timer)
    protected TextView tvSessionTimer;

    @BindView(R.id.banner_content)
    protected FrameLayout bannerContent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to IViewRouter for the module, so attaching to a context that
        // is not a router throws ClassCastException.
        DaggerMainTrialViewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .mainTrialViewModule(new MainTrialViewModule((IViewRouter) context))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_main_trial, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The trial menu is inflated before super adds vpn_basic, so its items come first. The
        // premium item is hidden right after inflation.
        inflater.inflate(R.menu.vpn_trial, menu);
        menu.findItem(R.id.menu_premium_account).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The premium item is still handled even though it is hidden. It opens the remove-timer
        // premium view with the active premium trial id from the billing config. The event is
        // reported as consumed even when the activity is not a router.
        if (R.id.menu_premium_account == item.getItemId()) {
            if (getActivity() instanceof IViewRouter) {
                IRemoveTimerPremiumView.Router.open((IViewRouter) getActivity(), getApplicationComponent().getConfigUseCase().getConfig().getBillingConfig().getActivePremiumTrialId());
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showTimer(boolean isVpnConnected) {
        // Connected shows the options layout and hides the show-IP button; disconnected does the
        // reverse.
        layoutOptions.setVisibility(isVpnConnected ? View.VISIBLE : View.GONE);
        btnShowIpAddress.setVisibility(isVpnConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTimerTick(final long millisUntilFinished) {
        // elapsed session time
        long timer = getApplicationComponent().getConfigUseCase().getConfig().getTimerConfig().getDurationMillis() - millisUntilFinished;
        // Elapsed time is split into hours, minutes within the hour and seconds within the minute.
        // Example: with a duration of 3,600,000 ms and 1,234,000 ms left, elapsed is 2,366,000 ms
        // and the text is 00:39:26. Hours do not wrap, and Locale.ENGLISH keeps the digits ASCII
        // whatever the device locale.
        tvSessionTimer.setText(String.format(Locale.ENGLISH, FORMAT_TIME,
                TimeUnit.MILLISECONDS.toHours(timer),
                TimeUnit.MILLISECONDS.toMinutes(timer) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(timer) % TimeUnit.MINUTES.toSeconds(1)));
    }

    /**
     * Called only from the generated binding's click listener, hence the unused suppression.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.btn_click_here)
    protected void onClickHereClick() {
        presenter.whatIsMyIp();
    }

    @Override
    public void showBanner(@Nullable IBannerAdView bannerAdView) {
        showBanner(bannerContent, bannerAdView);
    }
}
