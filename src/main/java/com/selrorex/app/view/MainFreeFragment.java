/*
 * Renders the free-user body of the main screen: a session timer, IP controls, a premium prompt
 * and a banner area, all driven by its presenter. It injects itself in onAttach, passing the host
 * context as the view router. Each VPN state callback first runs the parent's handling and then
 * adjusts the premium and spacer views. Timer ticks arrive in milliseconds and are shown as hours,
 * minutes and seconds. Button clicks go straight to presenter methods, two of them with a source
 * label.
 */
package com.selrorex.app.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib_vpn.VpnState;
import com.android.support.mvp.IViewRouter;
import com.selrorex.app.R;
import com.selrorex.app.di.component.DaggerMainFreeViewComponent;
import com.selrorex.app.di.module.MainFreeViewModule;
import com.selrorex.model.ads.IBannerAdView;
import com.selrorex.model.client.SessionEndedError;
import com.selrorex.presenter.IMainFreePresenter;
import com.selrorex.utils.ResourceUtils;
import com.selrorex.view.IMainFreeView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class MainFreeFragment extends MainTypeFragment<IMainFreePresenter> implements IMainFreeView {
    /**
     * Each field has a minimum of two digits. Hours are never wrapped, so 100 hours prints as 100.
     */
    private static final String FORMAT_TIME = "%02d:%02d:%02d";

    @BindView(R.id.btn_show_ip_address)
    protected Button btnShowIpAddress;
    @BindView(R.id.layout_options)
    protected RelativeLayout layoutOptions;
    @BindView(R.id.tv_session_timer)
    protected TextView tvSessionTimer;
    @BindView(R.id.btn_premium_account)
    protected Button btnPremiumAccount;
    @BindView(R.id.tv_premium_account)
    protected TextView tvPremiumAccount;
    @BindView(R.id.space_above_btn_show_ip_address)
    protected View spaceAboveBtnShowIpAddress;
    @BindView(R.id.btn_remove_timer)
    protected ImageButton btnRemoveTimer;
    @BindView(R.id.banner_content)
    protected FrameLayout bannerContent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        DaggerMainFreeViewComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .mainFreeViewModule(new MainFreeViewModule((IViewRouter) context))
                .build()
                .inject(this);
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_main_free, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.vpn_free, menu);

        // The premium item is inflated and then hidden, so it exists in the menu but is not shown.
        menu.findItem(R.id.menu_premium_account).setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consume;
        if (R.id.menu_premium_account == item.getItemId()) {
            // The string tells the presenter where the premium request came from; the button click
            // passes a different label.
            presenter.premiumAccount("menu");
            consume = true;
        } else {
            consume = super.onOptionsItemSelected(item);
        }
        return consume;
    }

    @Override
    public void onVpnConnected(@NonNull VpnState.Connected state) {
        super.onVpnConnected(state);

        // Connected and disconnected both show the spacer and hide the premium prompt. Only
        // onVpnError hides the spacer.
        spaceAboveBtnShowIpAddress.setVisibility(View.VISIBLE);
        btnPremiumAccount.setVisibility(View.GONE);
        tvPremiumAccount.setVisibility(View.GONE);
    }

    @Override
    public void onVpnDisconnected(@NonNull VpnState.Disconnected state) {
        super.onVpnDisconnected(state);

        spaceAboveBtnShowIpAddress.setVisibility(View.VISIBLE);
        btnPremiumAccount.setVisibility(View.GONE);
        tvPremiumAccount.setVisibility(View.GONE);
    }

    @Override
    public void onVpnConnecting(@NonNull VpnState.Connecting state) {
        super.onVpnConnecting(state);

        btnPremiumAccount.setVisibility(View.GONE);
        tvPremiumAccount.setVisibility(View.GONE);
    }

    @Override
    public void onVpnError(@NonNull VpnState.Error state) {
        super.onVpnError(state);

        btnPremiumAccount.setVisibility(View.GONE);
        tvPremiumAccount.setVisibility(View.GONE);

        if (state instanceof SessionEndedError) {
            btnPremiumAccount.setVisibility(View.GONE);
            tvPremiumAccount.setVisibility(View.GONE);
        }

        spaceAboveBtnShowIpAddress.setVisibility(View.GONE);
    }

    @Override
    public void showRemoveTimer(boolean show) {
        btnRemoveTimer.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            tvSessionTimer.setPadding(0, 0, 0, 0);
        } else {
            // When the remove button is hidden, the timer text gets a left padding of 48dp
            // converted to pixels; when it is shown, the padding is zero.
            tvSessionTimer.setPadding(ResourceUtils.convertDpToPx(getResources(), 48), 0, 0, 0);
        }
    }

    @Override
    public void showTimer(boolean show) {
        layoutOptions.setVisibility(show ? View.VISIBLE : View.GONE);
        // The options layout and the IP button are mutually exclusive: showing the timer hides the
        // IP button, and hiding it shows the button.
        btnShowIpAddress.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTimerTick(long millis) {
        // Example: 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds,
        // printed as 01:02:05. Locale.ENGLISH keeps the digit formatting the same whatever the
        // device locale.
        tvSessionTimer.setText(String.format(Locale.ENGLISH, FORMAT_TIME,
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)
        ));
    }

    @Override
    protected CharSequence getErrorMessage(@NonNull VpnState.Error state) {
        final CharSequence message;

        // Only the session-ended error gets an HTML-formatted message; every other error uses the
        // parent's text.
        if (state instanceof SessionEndedError) {
            message = Html.fromHtml(getString(R.string.error_free_session_ended));
        } else {
            message = super.getErrorMessage(state);
        }

        return message;
    }

    @Override
    public void showBanner(@Nullable IBannerAdView bannerAdView) {
        // Delegates to the parent's two-argument helper, passing this layout's banner container.
        showBanner(bannerContent, bannerAdView);
    }

    @OnClick(R.id.btn_click_here)
    protected void onClickHereClick() {
        presenter.whatIsMyIp();
    }

    @OnClick(R.id.btn_renew_timer)
    protected void onRenewTimerClick() {
        presenter.resetTimer();
    }

    @OnClick(R.id.btn_remove_timer)
    protected void onRemoveTimerClick() {
        presenter.removeTimer(null);
    }

    @OnClick(R.id.btn_premium_account)
    protected void onPremiumAccountClick() {
        // Labels the request as coming from the session-ended button, which is distinct from the
        // menu label.
        presenter.premiumAccount("session_ended_button");
    }
}
