/*
 * Wires the use cases handed to onCreate so that they drive each other. A change in the location
 * list sets the client's addresses, and a user type change or a loaded config reapplies the ads
 * and the session timer. The client reads its profile and port through overridable hooks keyed by
 * the current user type. Subclasses supply the logger tag, status icon, port, main screen and app
 * info. onCreate must run with every dependency before the getters are used, since they only
 * return what it stores.
 */
package com.selrorex;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.android.lib_vpn.Protocol;
import com.selrorex.crypt.ICrypt;
import com.selrorex.model.ads.AdsConfig;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.analytics.IAnalyticsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.application.ILocation;
import com.selrorex.model.browser_popup.IBrowserPopupUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.client.VpnClientType;
import com.selrorex.model.config.Config;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.events.IEventsUseCase;
import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.user.IUserUseCase;
import com.selrorex.model.user.UserType;
import com.selrorex.presenter.IUserTypePresenter;
import com.selrorex.presenter.IVpnStatePresenter;
import com.selrorex.utils.LoggerUtils;
import com.selrorex.view.IUserTypeView;

import java.io.InputStream;

/**
 * Joins the use cases: the chosen location feeds the client, the user type and the config in
 * force pick the ads and the session timer, and the config and the user type are loaded at
 * start.
 */
public abstract class BaseVpnApplication<U extends IUserUseCase> extends Application
        implements ApplicationDelegate, IConfigUseCase.Listener {
    /**
     * Set once in onCreate; every getter below returns these fields, so they are null until it has
     * run.
     */
    private ICrypt crypt;
    private IAdsUseCase adsUseCase;
    private IAnalyticsUseCase analyticsUseCase;
    private IApplicationUseCase applicationUseCase;
    private IConfigUseCase configUseCase;
    private U userUseCase;
    private IVpnClientUseCase clientUseCase;
    private IVpnStatePresenter vpnStatePresenter;

    protected void onCreate(@NonNull ICrypt crypt,
                            @NonNull IBrowserPopupUseCase browserPopupUseCase,
                            @NonNull IAdsUseCase adsUseCase,
                            @NonNull IAnalyticsUseCase analyticsUseCase,
                            @NonNull IEventsUseCase eventsUseCase,
                            @NonNull IApplicationUseCase applicationUseCase,
                            @NonNull IConfigUseCase configUseCase,
                            @NonNull U userUseCase,
                            @NonNull ISettingsUseCase settingsUseCase,
                            @NonNull IVpnClientUseCase clientUseCase,
                            @NonNull IVpnStatePresenter vpnStatePresenter,
                            @NonNull IUserTypePresenter userTypePresenter) {
        // Set first, so every later step of this method logs under the subclass's tag.
        LoggerUtils.setTag(getLoggerTag());
        this.crypt = crypt;
        this.adsUseCase = adsUseCase;
        this.analyticsUseCase = analyticsUseCase;
        this.applicationUseCase = applicationUseCase;
        this.configUseCase = configUseCase;
        this.userUseCase = userUseCase;
        this.clientUseCase = clientUseCase;
        this.vpnStatePresenter = vpnStatePresenter;

        // Profile and port are looked up on each call rather than stored, so they follow the user
        // type at the moment the client asks; only the OpenVPN client type is requested here.
        clientUseCase.setProfile(new IVpnClientUseCase.Profile() {
            @Nullable
            @Override
            public InputStream getProfile() {
                return getVpnClientProfile(userUseCase.getUserType(), VpnClientType.OPEN_VPN);
            }

            @Nullable
            @Override
            public String getPort(@NonNull Protocol protocol) {
                return getVpnClientPort(userUseCase.getUserType(), VpnClientType.OPEN_VPN, protocol);
            }
        });
        // Each reported change re-reads the selected location and pushes its address to the
        // client.
        applicationUseCase.addListener(new IApplicationUseCase.Listener() {
            @Override
            public void onLocationsChanged() {
                setClientLocation(applicationUseCase.getLocation());
            }
        });

        // The presenters are created and the user type view is attached before the two loads
        // below, so a result reported after that finds these listeners already in place.
        vpnStatePresenter.create();
        userTypePresenter.create();
        userTypePresenter.attachView(new IUserTypeView() {
            @Override
            public void onUserTypeChanged(@NonNull UserType userType) {
                // Pairs the new user type with the config the config use case holds at this
                // moment.
                onUserConfig(userType, configUseCase.getConfig());
            }
        });

        // This object is the listener, so a finished config load lands in onConfigLoaded.
        configUseCase.load(this);
        userUseCase.load();
    }

    @Nullable
    protected abstract String getLoggerTag();

    @DrawableRes
    protected abstract int getVpnStatusIcon();

    /**
     * The default has no profile to give; a subclass overrides it to supply one per user type and
     * client type.
     */
    @Nullable
    protected InputStream getVpnClientProfile(@NonNull UserType userType, @NonNull VpnClientType type) {
        return null;
    }

    @Nullable
    protected abstract String getVpnClientPort(@NonNull UserType userType, @NonNull VpnClientType type, @NonNull Protocol protocol);

    /**
     * A null location clears the client's addresses; otherwise the client gets a one-element array
     * holding that location's address.
     */
    protected void setClientLocation(@Nullable ILocation location) {
        clientUseCase.setAddresses(location != null ? new String[]{location.getAddress()} : null);
    }

    /**
     * Overridable step between a config and the ads use case; a null ads config is passed on as it
     * is.
     */
    protected void onAdsConfig(@NonNull UserType user, @Nullable AdsConfig config) {
        adsUseCase.setConfig(user, config);
    }

    /**
     * Stores the config's locations first, then applies ads and timer for the user type known
     * right now.
     */
    @Override
    public void onConfigLoaded(@NonNull Config config) {
        applicationUseCase.setLocations(config.getLocations());
        onUserConfig(userUseCase.getUserType(), config);
    }

    @NonNull
    public abstract Class<? extends Activity> getMainActivity();

    @NonNull
    public abstract String getAppInfo();

    @Override
    public void onAppLaunched() {
        analyticsUseCase.onEvent("app_launched");
    }

    /**
     * The status notification, but for its channel and text: the app's icon, opening the main
     * screen.
     */
    @NonNull
    public NotificationCompat.Builder getVpnNotification() {
        // Request code 0 with the same target on every call, so the system treats each result as
        // the same pending intent; FLAG_IMMUTABLE keeps it from being changed by whoever fires it.
        final Intent intent = new Intent(this, getMainActivity());
        return new NotificationCompat.Builder(this)
                .setSmallIcon(getVpnStatusIcon())
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE));
    }

    @NonNull
    public ICrypt getCrypt() {
        return crypt;
    }

    @NonNull
    public IConfigUseCase getConfigUseCase() {
        return configUseCase;
    }

    @NonNull
    public IVpnClientUseCase getClientUseCase() {
        return clientUseCase;
    }

    @NonNull
    public IApplicationUseCase getApplicationUseCase() {
        return applicationUseCase;
    }

    @NonNull
    public IVpnStatePresenter getVpnStatePresenter() {
        return vpnStatePresenter;
    }

    /**
     * Worked case: a premium user gets a null timer config and so no session timer, while any
     * other type gets the config's timer; the ads always get this user type and the config's ads
     * part.
     */
    private void onUserConfig(@NonNull UserType userType, @NonNull Config config) {
        onAdsConfig(userType, config.getAdsConfig());
        clientUseCase.setTimerConfig(UserType.isPremium(userType) ? null : config.getTimerConfig());
    }
}
