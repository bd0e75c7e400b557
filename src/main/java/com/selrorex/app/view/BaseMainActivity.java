/*
 * Hosts the main VPN screen. It builds its presenter through Dagger and attaches it only while the
 * activity is resumed. It turns the presenter's VPN state and user type callbacks into toolbar,
 * status bar, window and recent-task colors, a styled title, and dialogs. The connected,
 * disconnected and non-initialization error states run the same restyle sequence with on or off
 * resources, and each of them clears the connecting dialog. The body fragment is swapped by user
 * type under one tag. openView maps four view interfaces to dialogs or the settings activity and
 * passes anything else to the parent class.
 */
package com.selrorex.app.view;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lib_vpn.VpnState;
import com.android.lib_vpn.error.NotInitializedError;
import com.android.support.mvp.IView;
import com.android.support.mvp.IViewRouter;
import com.selrorex.ApplicationDelegate;
import com.selrorex.app.R;
import com.selrorex.app.di.component.DaggerMainViewComponent;
import com.selrorex.app.di.module.MainViewModule;
import com.selrorex.model.user.UserType;
import com.selrorex.presenter.IMainPresenter;
import com.selrorex.view.IDisconnectView;
import com.selrorex.view.ILocationView;
import com.selrorex.view.IMainView;
import com.selrorex.view.IRateView;
import com.selrorex.view.ISettingsView;

import javax.inject.Inject;

public abstract class BaseMainActivity extends BaseActivity implements IMainView, IViewRouter {
    /**
     * These are fragment-manager tags. Each dialog uses one tag for both show and dismiss, so a
     * later dismiss finds the instance that show created.
     */
    private static final String TAG_DIALOG_LOCATION = "dialog_location";
    private static final String TAG_DIALOG_RATE = "dialog_rate";
    private static final String TAG_DIALOG_CONNECTING = "dialog_connecting";
    private static final String TAG_DIALOG_DISCONNECT = "dialog_disconnect";
    private static final String TAG_FRAGMENT_MAIN = "fragment_main";

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    protected TextView toolbarTitle;

    @Inject
    protected IMainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before presenter.create(), because the presenter field stays null
        // until inject runs.
        DaggerMainViewComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .mainViewModule(new MainViewModule())
                .build()
                .inject(this);

        presenter.create();

        // ButterKnife can bind only after the layout is set. Until then toolbar and toolbarTitle
        // are null, and the VPN callbacks below rely on them.
        setContentView(R.layout.view_main);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // don't display it because we have custom title
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The app launch is reported only for an ACTION_MAIN intent, and only when the application
        // object is an ApplicationDelegate. Any other intent action skips the call.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction())
                && getApplication() instanceof ApplicationDelegate) {
            ((ApplicationDelegate) getApplication()).onAppLaunched();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The presenter sees this view only between onPostResume and onPause. Its callbacks
        // therefore arrive after onCreate has bound the views, and they stop while the activity is
        // paused.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter.create() call made in onCreate.
        presenter.destroy();
    }

    @Override
    public void onVpnConnected(@NonNull VpnState.Connected state) {
        // setTheme does not restyle views that are already inflated, so the following calls apply
        // the visible colors and icon directly.
        setTheme(R.style.Theme_FreeVpn_Main_On);
        setStatusBarColor(R.color.main_status_bar_on);
        setToolbarColor(R.color.main_toolbar_on);
        onUpdateTitle(true);
        toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_overflow_on));
        getWindow().setBackgroundDrawableResource(R.color.main_window_on);

        // Uses the same tag as the show call in onVpnConnecting, so the dialog opened there is the
        // one dismissed.
        ConnectingDialog.dismiss(getSupportFragmentManager(), TAG_DIALOG_CONNECTING);
    }

    @Override
    public void onVpnDisconnected(@NonNull VpnState.Disconnected state) {
        setTheme(R.style.Theme_FreeVpn_Main_Off);
        setStatusBarColor(R.color.main_status_bar_off);
        setToolbarColor(R.color.main_toolbar_off);
        onUpdateTitle(false);
        toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_overflow_off));
        getWindow().setBackgroundDrawableResource(R.color.main_window_off);

        ConnectingDialog.dismiss(getSupportFragmentManager(), TAG_DIALOG_CONNECTING);
        // Unlike the connected state, a disconnected state also closes any disconnect dialog that
        // openView opened.
        DisconnectDialog.dismiss(getSupportFragmentManager(), TAG_DIALOG_DISCONNECT);
    }

    @Override
    public void onVpnConnecting(@NonNull VpnState.Connecting state) {
        ConnectingDialog.show(getSupportFragmentManager(), TAG_DIALOG_CONNECTING, ConnectingDialog.class);
    }

    @Override
    public void onVpnError(@NonNull VpnState.Error state) {
        // A NotInitializedError leaves the screen and its dialogs untouched. Every other error
        // restyles to the off state and closes both dialogs, exactly as onVpnDisconnected does.
        if (!(state instanceof NotInitializedError)) {
            setTheme(R.style.Theme_FreeVpn_Main_Off);
            setStatusBarColor(R.color.main_status_bar_off);
            setToolbarColor(R.color.main_toolbar_off);
            onUpdateTitle(false);
            toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_overflow_off));
            getWindow().setBackgroundDrawableResource(R.color.main_window_off);

            ConnectingDialog.dismiss(getSupportFragmentManager(), TAG_DIALOG_CONNECTING);
            DisconnectDialog.dismiss(getSupportFragmentManager(), TAG_DIALOG_DISCONNECT);
        }
    }

    @Override
    public void onUserTypeChanged(@NonNull UserType userType) {
        // Premium is tested before trial, so a type that passes both checks gets the premium
        // fragment, and any other type gets the free fragment. Every branch reuses
        // TAG_FRAGMENT_MAIN in R.id.content, so each call replaces the previous body.
        if (UserType.isPremium(userType)) {
            replaceFragment(R.id.content, TAG_FRAGMENT_MAIN, MainPremiumFragment.class);
        } else if (UserType.isTrial(userType)) {
            replaceFragment(R.id.content, TAG_FRAGMENT_MAIN, MainTrialFragment.class);
        } else {
            replaceFragment(R.id.content, TAG_FRAGMENT_MAIN, MainFreeFragment.class);
        }
    }

    @Override
    public void openView(@NonNull Class<? extends IView> view,
                         @SuppressWarnings({"NullableProblems"})
                         @Nullable Bundle params) {
        // These checks compare the class object itself, so only these exact interfaces match, not
        // their subtypes. params is ignored for the four handled views and reaches only the
        // parent's fallback.
        if (IRateView.class == view) {
            RateDialog.show(getSupportFragmentManager(), TAG_DIALOG_RATE, RateDialog.class);
        } else if (ILocationView.class == view) {
            LocationDialog.show(getSupportFragmentManager(), TAG_DIALOG_LOCATION, LocationDialog.class);
        } else if (IDisconnectView.class == view) {
            DisconnectDialog.show(getSupportFragmentManager(), TAG_DIALOG_DISCONNECT, DisconnectDialog.class);
        } else if (ISettingsView.class == view) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else {
            super.openView(view, params);
        }
    }

    /**
     * Besides the toolbar, on API 21 and above this also recolors the recent-apps task entry. That
     * entry uses the app name, the launcher icon decoded from resources on each call, and the same
     * color.
     */
    private void setToolbarColor(@ColorRes int colorId) {
        toolbar.setBackgroundResource(colorId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final ActivityManager.TaskDescription taskDescription =
                    new ActivityManager.TaskDescription(
                            getString(R.string.app_name),
                            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                            ContextCompat.getColor(this, colorId));
            setTaskDescription(taskDescription);
        }
    }

    /**
     * Upper-cases the app name and splits it at index 6. Characters 0 to 5 are bold and take the
     * on or off title color, and the rest take the second-word color. For an eight-letter name,
     * indices 0 to 5 get the first two spans and 6 to 7 the last one. The name needs at least six
     * characters, or setSpan throws.
     */
    private void onUpdateTitle(boolean vpnConnected) {
        final SpannableString title = new SpannableString(getString(R.string.app_name).toUpperCase());
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, 0);
        title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                vpnConnected ? R.color.main_toolbar_title_on : R.color.main_toolbar_title_off)), 0, 6, 0);
        title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                R.color.main_toolbar_title_second_word)), 6, title.length(), 0);

        toolbarTitle.setText(title);
    }
}
