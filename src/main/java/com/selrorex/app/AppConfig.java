/*
 * Builds the app's fixed client configuration. The constructor fills the inherited Config with the
 * config-service domain list, the user-service domain, Firebase, Google and Facebook tracking
 * sections, and a timer setting built from the caller's flow. The static constants hold the
 * OpenVPN ports and the OS, device and version strings, which VpnApplication passes to its modules
 * and its overrides.
 */
package com.selrorex.app;

import android.os.Build;
import android.support.annotation.NonNull;

import com.selrorex.model.client.RemoveTimerFlow;
import com.selrorex.model.client.TimerConfig;
import com.selrorex.model.config.Config;
import com.selrorex.model.config.FacebookConfig;
import com.selrorex.model.config.FirebaseConfig;
import com.selrorex.model.config.GoogleConfig;

import java.util.Locale;

@SuppressWarnings("ConstantConditions") public final class AppConfig extends Config {

    public static final String PORT_OPEN_VPN_UDP = "1195";
    public static final String PORT_OPEN_VPN_TCP = "591";

    /**
     * No separator is added, so an Android release of "9" gives "android9".
     */
    public static final String OS = "android" + Build.VERSION.RELEASE;
    public static final String DEVICE = Build.MODEL;
    public static final String VERSION = String.format(Locale.ENGLISH, "%s.%d", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE);

    public AppConfig(@NonNull final RemoveTimerFlow flow) {
        setDomains(new String[]{"https://config.service.example"});
        setUserServiceDomain("https://us.service.example");

        // Each section is set before the chained getter on the next line, so that call acts on the
        // new object.
        getTrackingConfig().setFirebaseConfig(new FirebaseConfig());
        getTrackingConfig().getFirebaseConfig().setEnabled(true);

        getTrackingConfig().setGoogleConfig(new GoogleConfig());
        getTrackingConfig().getGoogleConfig().setEnabled(true);
        getTrackingConfig().getGoogleConfig().setAnalyticsId("UA-XXXXXXXX-X");

        getTrackingConfig().setFacebookConfig(new FacebookConfig());
        getTrackingConfig().getFacebookConfig().setEnabled(false);
        // VpnApplication.onTrackingConfig passes a null application id for a disabled Facebook
        // section anyway.
        getTrackingConfig().getFacebookConfig().setApplicationId(null);

        setTimerConfig(new TimerConfig(true, flow));
    }
}
