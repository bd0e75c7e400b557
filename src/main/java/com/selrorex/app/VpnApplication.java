/*
 * Wires the VPN app together at startup and supplies its app-specific hooks to the base
 * application. onCreate computes the device id and share link, builds the Dagger
 * ApplicationComponent from every module and injects itself. Injection calls onGlobalCreate, which
 * stores the three analytics use cases, applies the current tracking settings and hands the other
 * dependencies to the base class; only then is VpnService started. Afterwards onConfigLoaded
 * reapplies tracking settings for each loaded config. The overrides pick the OpenVPN profile and
 * ports, order server addresses, start the ad SDK and route the share and IP-check views.
 */
package com.selrorex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.lib_vpn.Protocol;
import com.android.support.mvp.IView;
import com.android.support.mvp.IViewRouter;
import com.selrorex.BaseVpnApplication;
import com.selrorex.app.di.component.ApplicationComponent;
import com.selrorex.app.di.component.DaggerApplicationComponent;
import com.selrorex.app.di.module.AdsModule;
import com.selrorex.app.di.module.AnalyticsModule;
import com.selrorex.app.di.module.ApplicationModule;
import com.selrorex.app.di.module.BrowserPopupModule;
import com.selrorex.app.di.module.ClientModule;
import com.selrorex.app.di.module.ConfigModule;
import com.selrorex.app.di.module.EventsModule;
import com.selrorex.app.di.module.SettingsModule;
import com.selrorex.app.di.module.UserModule;
import com.selrorex.app.di.module.ViewModule;
import com.selrorex.app.model.analytics.FacebookAnalyticsUseCase;
import com.selrorex.app.model.analytics.FirebaseAnalyticsUseCase;
import com.selrorex.app.model.analytics.GoogleAnalyticsUseCase;
import com.selrorex.app.view.MainActivity;
import com.selrorex.crypt.Crypt;
import com.selrorex.crypt.ICrypt;
import com.selrorex.model.ads.AdMobNetwork;
import com.selrorex.model.ads.AdNetwork;
import com.selrorex.model.ads.AdsConfig;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.analytics.IAnalyticsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.application.ILocation;
import com.selrorex.model.browser_popup.IBrowserPopupUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.client.RemoveTimerFlow;
import com.selrorex.model.client.VpnClientType;
import com.selrorex.model.config.Config;
import com.selrorex.model.config.FacebookConfig;
import com.selrorex.model.config.FirebaseConfig;
import com.selrorex.model.config.GoogleConfig;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.config.TrackingConfig;
import com.selrorex.model.events.IEventsUseCase;
import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.settings.Settings;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.model.user.User;
import com.selrorex.model.user.UserType;
import com.selrorex.presenter.IUserTypePresenter;
import com.selrorex.presenter.IVpnStatePresenter;
import com.selrorex.service.VpnService;
import com.selrorex.utils.AppUtils;
import com.selrorex.utils.NavigationUtils;
import com.selrorex.utils.ReferrerUtils;
import com.selrorex.view.IShareView;
import com.selrorex.view.IWhatIsMyIpView;
import com.google.android.gms.ads.MobileAds;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public final class VpnApplication extends BaseVpnApplication<IUserNoBillingUseCase> implements IViewRouter {

    /**
     * Null until onCreate has built it, so getApplicationComponent must not be called earlier.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Computed once in onCreate and reused for the modules, getAppInfo and the share link.
     */
    private String deviceId;
    private String shareLink;

    /**
     * Assigned only inside onGlobalCreate; onTrackingConfig dereferences all three, so it must not
     * run before injection has happened.
     */
    private GoogleAnalyticsUseCase googleAnalyticsUseCase;
    private FirebaseAnalyticsUseCase firebaseAnalyticsUseCase;
    private FacebookAnalyticsUseCase facebookAnalyticsUseCase;

    @Override public void onCreate() {
        super.onCreate();

        // One Crypt instance serves both the share-link builder and ApplicationModule.
        final ICrypt crypt = new Crypt();

        deviceId = AppUtils.getDeviceId(this);
        // Needs deviceId, so this line must stay after the one above.
        shareLink = ReferrerUtils.getGooglePlayAppUrl(this, crypt, deviceId);

        // The modules share the same application name, device id and AppConfig OS, device and
        // version strings; AppConfig is built with RemoveTimerFlow.REFERRER.
        applicationComponent = DaggerApplicationComponent.builder()
                .browserPopupModule(new BrowserPopupModule(BuildConfig.APPLICATION_NAME, deviceId))
                .adsModule(new AdsModule(new AppAdsFactory(this)))
                .analyticsModule(new AnalyticsModule(BuildConfig.APPLICATION_NAME, deviceId))
                .eventsModule(new EventsModule())
                .applicationModule(new ApplicationModule(this, crypt))
                .configModule(new ConfigModule(new AppConfig(RemoveTimerFlow.REFERRER), BuildConfig.APPLICATION_NAME, deviceId, AppConfig.OS, AppConfig.DEVICE, AppConfig.VERSION))
                .userModule(new UserModule(new User(), BuildConfig.APPLICATION_NAME, deviceId, AppConfig.OS, AppConfig.DEVICE, AppConfig.VERSION))
                .settingsModule(new SettingsModule(new Settings(AppConfig.VERSION)))
                .clientModule(new ClientModule())
                .viewModule(new ViewModule())
                .build();
        // Runs VpnApplication_MembersInjector, which calls onGlobalCreate; the analytics fields
        // and base-class state are only set after this returns.
        applicationComponent.inject(this);

        // Started last, once injection has completed.
        startService(new Intent(this, VpnService.class));
    }

    /**
     * Called by Dagger during inject(this), never directly. It fills the three analytics fields
     * before anything reads them, applies the startup tracking settings, then forwards everything
     * else to the base class's onCreate overload.
     */
    @Inject protected void onGlobalCreate(final ICrypt crypt,
                                          final IBrowserPopupUseCase browserPopupUseCase,
                                          final IAdsUseCase adsUseCase,
                                          final IAnalyticsUseCase analyticsUseCase,
                                          final FirebaseAnalyticsUseCase firebaseAnalyticsUseCase,
                                          final GoogleAnalyticsUseCase googleAnalyticsUseCase,
                                          final FacebookAnalyticsUseCase facebookAnalyticsUseCase,
                                          final IEventsUseCase eventsUseCase,
                                          final IApplicationUseCase applicationUseCase,
                                          final IConfigUseCase configUseCase,
                                          final IUserNoBillingUseCase userUseCase,
                                          final ISettingsUseCase settingsUseCase,
                                          final IVpnClientUseCase clientUseCase,
                                          final IVpnStatePresenter vpnStatePresenter,
                                          final IUserTypePresenter userTypePresenter) {
        // These assignments must precede onTrackingConfig below, which calls methods on all three.
        this.firebaseAnalyticsUseCase = firebaseAnalyticsUseCase;
        this.googleAnalyticsUseCase = googleAnalyticsUseCase;
        this.facebookAnalyticsUseCase = facebookAnalyticsUseCase;

        // A config without a tracking section leaves the analytics use cases untouched here.
        if (configUseCase.getConfig().getTrackingConfig() != null) {
            onTrackingConfig(configUseCase.getConfig().getTrackingConfig());
        }

        // The three concrete analytics use cases are not forwarded; only this class uses them.
        onCreate(crypt, browserPopupUseCase, adsUseCase, analyticsUseCase, eventsUseCase,
                applicationUseCase, configUseCase, userUseCase, settingsUseCase, clientUseCase,
                vpnStatePresenter, userTypePresenter);
    }

    @Nullable @Override protected String getLoggerTag() {
        // Yields "global_vpn_logger".
        return BuildConfig.APPLICATION_NAME + "_logger";
    }

    @Override protected int getVpnStatusIcon() {
        return R.drawable.ic_stat_status_icon;
    }

    /**
     * For OPEN_VPN every user type gets the raw resource R.raw.free; other client types defer to
     * the base class.
     */
    @SuppressWarnings("RedundantIfStatement") @Nullable @Override protected InputStream getVpnClientProfile(@NonNull final UserType userType, @NonNull final VpnClientType type) {
        if (VpnClientType.OPEN_VPN == type) {
            return getResources().openRawResource(R.raw.free);
        } else {
            return super.getVpnClientProfile(userType, type);
        }
    }

    /**
     * The user type is ignored. OpenVPN over UDP gets "1195" and any other protocol gets "591";
     * other client types get null.
     */
    @SuppressWarnings("RedundantIfStatement") @Nullable @Override protected String getVpnClientPort(@NonNull final UserType userType, @NonNull final VpnClientType type, @NonNull final Protocol protocol) {
        if (VpnClientType.OPEN_VPN == type) {
            if (Protocol.UDP == protocol) {
                return AppConfig.PORT_OPEN_VPN_UDP;
            } else {
                return AppConfig.PORT_OPEN_VPN_TCP;
            }
        } else {
            return null;
        }
    }

    /**
     * For a selected location whose address starts with "cvn." and a known location list, the
     * client gets a full address list instead of one location. Example: with locations A
     * ("cvn.a"), B and C and A selected, the client receives A first, then B and C in random
     * order. In that branch super.setClientLocation is not called; in every other case, including
     * null, only the base class handles it.
     */
    @Override protected void setClientLocation(@Nullable final ILocation location) {
        if (location == null || !location.getAddress().startsWith("cvn.")) {
            super.setClientLocation(location);
        } else {
            final ILocation[] locations = getApplicationUseCase().getLocations();

            // With no location list there is nothing to order, so the base behaviour is used.
            if (locations == null) {
                super.setClientLocation(location);
            } else {
                final List<String> addresses = new ArrayList<>();

                for (final ILocation loc : locations) {
                    // The exclusion is decided by equals, not by comparing addresses.
                    if (!loc.equals(location)) {
                        addresses.add(loc.getAddress());
                    }
                }

                // shuffle the other addresses
                Collections.shuffle(addresses);

                // add our location as very first
                addresses.add(0, location.getAddress());

                // The selected address is always at index 0 of the array.
                getClientUseCase().setAddresses(addresses.toArray(new String[addresses.size()]));
            }
        }
    }

    /**
     * Starts the AdMob SDK when the config's network map has an AD_MOB entry of type AdMobNetwork;
     * a null map, a missing entry or another type skips it. The base class is called in every
     * case, including a null config.
     */
    @SuppressWarnings("ConstantConditions") @Override protected void onAdsConfig(@NonNull final UserType user, @Nullable final AdsConfig config) {
        if (config != null) {
            // init admob sdk
            final AdNetwork network = config.getNetworks() != null ? config.getNetworks().get(AdNetwork.Type.AD_MOB) : null;
            if (network instanceof AdMobNetwork) {
                MobileAds.initialize(this, ((AdMobNetwork) network).getAppId());
            }
        }

        super.onAdsConfig(user, config);
    }

    /**
     * The base class handles the config first; tracking settings are reapplied only when a
     * tracking section is present.
     */
    @Override public void onConfigLoaded(@NonNull final Config config) {
        super.onConfigLoaded(config);

        if (config.getTrackingConfig() != null) {
            onTrackingConfig(config.getTrackingConfig());
        }
    }

    /**
     * A missing or disabled section switches its use case off: Firebase gets false and Google and
     * Facebook get null ids. With the built-in AppConfig, Facebook is disabled, so
     * setApplicationId receives null.
     */
    private void onTrackingConfig(@NonNull final TrackingConfig config) {
        final FirebaseConfig firebaseConfig = config.getFirebaseConfig();
        firebaseAnalyticsUseCase.setEnabled(firebaseConfig != null && firebaseConfig.isEnabled());

        final GoogleConfig googleConfig = config.getGoogleConfig();
        final boolean google = googleConfig != null && googleConfig.isEnabled();

        // When google is true, googleConfig is non-null, so the ternaries never dereference null.
        googleAnalyticsUseCase.setAnalyticsId(this, google ? googleConfig.getAnalyticsId() : null);
        googleAnalyticsUseCase.setReferrerAnalyticsId(this, google ? googleConfig.getReferrerAnalyticsId() : null);

        final FacebookConfig facebookConfig = config.getFacebookConfig();
        facebookAnalyticsUseCase.setApplicationId(this, facebookConfig != null && facebookConfig.isEnabled() ? facebookConfig.getApplicationId() : null);
    }

    /**
     * Only the share and IP-check views are handled here; any other view class does nothing, and
     * extras are ignored.
     */
    @Override public void openView(@NonNull final Class<? extends IView> viewClass, @Nullable final Bundle extras) {
        if (IShareView.class == viewClass) {
            // The message is the share_text string, a blank line, then the link built in onCreate.
            NavigationUtils.share(this, getString(R.string.share_text) + "\n\n" + shareLink);
        } else if (IWhatIsMyIpView.class == viewClass) {
            // The URL is built from the configured address, the current client state and the
            // current location.
            final String url = NavigationUtils.getWhatIsMyIpUrl(getCrypt(), getConfigUseCase().getConfig().getWhatIsMyIpUrl(), getClientUseCase().getState(), getApplicationUseCase().getLocation());
            NavigationUtils.openBrowser(this, url);
        }
    }

    @NonNull @Override public Class<? extends Activity> getMainActivity() {
        return MainActivity.class;
    }

    /**
     * Null if called before onCreate.
     */
    @NonNull public String getShareLink() {
        return shareLink;
    }

    @NonNull public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Built from the same OS, device, name, version and device id that the modules receive.
     */
    @NonNull @Override public String getAppInfo() {
        return AppUtils.getAppInfo(AppConfig.OS, AppConfig.DEVICE, BuildConfig.APPLICATION_NAME, AppConfig.VERSION, deviceId);
    }
}
