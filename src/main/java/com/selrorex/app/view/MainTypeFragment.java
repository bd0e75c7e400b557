/*
 * Shared base for the main VPN screens: it owns the location button, the connect toggle and the
 * error text, and forwards user actions to an injected presenter of type P. A subclass must inject
 * the presenter before onCreate, which calls presenter.create(). The view is then attached in
 * onResume and detached in onPause, and the presenter is destroyed in onDestroy. Views are bound
 * in onViewCreated. The presenter reports VPN state and location back through the IMainTypeView
 * callbacks, which keep the toggle, the location button and the error text in step.
 */
package com.selrorex.app.view;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.lib_vpn.VpnState;
import com.android.lib_vpn.error.AuthenticationError;
import com.android.lib_vpn.error.EmptyAddressError;
import com.android.lib_vpn.error.NoConnectionError;
import com.android.lib_vpn.error.NoNetworkError;
import com.android.lib_vpn.error.NotInitializedError;
import com.android.support.mvp.IViewRouter;
import com.selrorex.app.Countries;
import com.selrorex.app.Flags;
import com.selrorex.app.R;
import com.selrorex.model.ads.IBannerAdView;
import com.selrorex.model.application.ILocation;
import com.selrorex.presenter.IMainTypePresenter;
import com.selrorex.utils.LoggerUtils;
import com.selrorex.view.ILocationView;
import com.selrorex.view.IMainTypeView;
import com.selrorex.view.ISettingsView;

import javax.inject.Inject;

public abstract class MainTypeFragment<P extends IMainTypePresenter> extends BaseFragment implements IMainTypeView {

    @BindView(R.id.btn_location)
    protected Button btnLocation;

    @BindView(R.id.btn_connect)
    protected ToggleButton btnConnect;

    @BindView(R.id.tv_error)
    protected TextView tvError;

    /**
     * Filled by a subclass's injection component and null until then.
     */
    @Inject
    protected P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        presenter.create();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife.bind picks the binding class for the runtime subclass, so that subclass
        // binding also runs this class's bindings through its superclass constructor.
        ButterKnife.bind(this, view);
        // Every layout used by a subclass must contain btn_show_ip_address; otherwise this lookup
        // returns null and the next line throws.
        Button btnShowIpAddress = view.findViewById(R.id.btn_show_ip_address);
        btnShowIpAddress.setPaintFlags(btnShowIpAddress.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // When a subclass inflates its own menu before calling super, as the trial screen does,
        // the vpn_basic items are appended after its items.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.vpn_basic, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.menu_share == item.getItemId() || R.id.menu_share_2 == item.getItemId()) {
            presenter.share();
            return true;
        } else if (R.id.menu_what_is_my_ip == item.getItemId()) {
            presenter.whatIsMyIp();
            return true;
        } else if (R.id.menu_encourage_us == item.getItemId()) {
            presenter.encourageUs();
            return true;
        } else if (R.id.menu_settings == item.getItemId()) {
            ((IViewRouter) getContext()).openView(ISettingsView.class, null);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onVpnConnected(@NonNull VpnState.Connected state) {
        // The location can only be changed while disconnected. setChecked fires the checked-change
        // listener only when the state actually changes, so if the toggle was off this also calls
        // presenter.connect() through onConnectChanged.
        btnLocation.setEnabled(false);
        btnConnect.setChecked(true);
        tvError.setVisibility(View.GONE);
    }

    @Override
    public void onVpnDisconnected(@NonNull VpnState.Disconnected state) {
        btnLocation.setEnabled(true);
        btnConnect.setChecked(false);
        tvError.setVisibility(View.GONE);
    }

    @Override
    public void onVpnConnecting(@NonNull VpnState.Connecting connecting) {

    }

    @Override
    public void onVpnError(@NonNull VpnState.Error error) {
        // A not-initialized error leaves the screen as it is; every other error resets the toggle
        // and shows a message.
        if (error instanceof NotInitializedError) {
            // do nothing
        } else {
            btnLocation.setEnabled(true);
            btnConnect.setChecked(false);

            // getErrorMessage returns null for unlisted error types, so the error view is made
            // visible but empty.
            tvError.setText(getErrorMessage(error));
            tvError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLocationChanged(@Nullable ILocation location) {
        // text
        btnLocation.setText(location != null ? Countries.getName(getResources(), location.getCode()) : getString(R.string.select_location));
        // With no location, the button shows the select-location prompt and the flag lookup
        // receives a null code.
        @DrawableRes int iconId = Flags.getIcon(location != null ? location.getCode() : null);
        // right icon
        Drawable rightDrawable = ContextCompat.getDrawable(getContext(), R.drawable.btn_location_arrow_selector);
        // left icon
        Drawable leftDrawable = ContextCompat.getDrawable(getContext(), iconId);
        btnLocation.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
    }

    @OnClick(R.id.btn_show_ip_address)
    protected final void onWhatIsMyIpClick() {
        presenter.whatIsMyIp();
    }

    @OnClick(R.id.btn_location)
    protected final void onLocationClick() {
        ((IViewRouter) getContext()).openView(ILocationView.class, null);
    }

    @OnCheckedChanged(R.id.btn_connect)
    protected final void onConnectChanged(boolean isChecked) {
        if (isChecked) {
            presenter.connect();
        } else {
            presenter.disconnect();
        }
    }

    @Nullable
    protected CharSequence getErrorMessage(@NonNull VpnState.Error error) {
        if (error instanceof EmptyAddressError) {
            return getString(R.string.error_location_not_selected);
        } else if (error instanceof NoNetworkError) {
            return getString(R.string.error_no_network);
        } else if (error instanceof AuthenticationError) {
            // AuthenticationError and NoConnectionError show the same server-not-available
            // message.
            return getString(R.string.error_server_not_available);
        } else if (error instanceof NoConnectionError) {
            return getString(R.string.error_server_not_available);
        } else {
            return null;
        }
    }

    /**
     * A view can have only one parent, so a banner that already has one is left where it is and
     * the container is not touched. Otherwise the container is emptied and the banner, if any, is
     * added. A null bannerAdView, or one whose banner() is null, just clears the slot.
     */
    protected final void showBanner(@NonNull ViewGroup viewBanners, @Nullable IBannerAdView bannerAdView) {
        View banner = bannerAdView != null ? bannerAdView.banner() : null;
        if (banner != null && banner.getParent() != null) {
            LoggerUtils.debug("MainTypeFragment<showBanner>: Banner is already used");
            return;
        }

        if (viewBanners.getChildCount() > 0) {
            viewBanners.removeAllViews();
        }

        if (banner != null) {
            viewBanners.addView(banner);
        }
    }
}
