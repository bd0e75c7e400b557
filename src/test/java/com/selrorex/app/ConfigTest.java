/*
 * Checks that the config loaded at launch reaches its users: the location count, the IP page URL,
 * the timer length, the billing trial id and the analytics trackers. It also checks that the ad
 * banner follows the user type and the ads config, appearing for free and trial users and
 * vanishing for premium ones.
 */
package com.selrorex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrorex.model.ads.AdsConfig;
import com.selrorex.model.config.Config;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public final class ConfigTest extends AppTestCase {

    @Test
    public void theLoadedConfigReplacesTrackingAndReachesItsUsers() throws Exception {
        launch();
        final Config config = app().getConfigUseCase().getConfig();
        // These values come from the served config, not the built-in one.
        assertEquals(8, app().getApplicationUseCase().getLocations().length);
        assertEquals("http://ip.service.example/", config.getWhatIsMyIpUrl());
        assertEquals(1800000, config.getTimerConfig().getDurationMillis());
        assertEquals("premium_trial_7_days", config.getBillingConfig().getActivePremiumTrialId());

        // Clearing the log first keeps only the events of the second launch, which runs with the
        // loaded config, so every tracker it names reports app_launched.
        ShadowLog.reset();
        launch(Intent.ACTION_MAIN);
        assertEquals(Arrays.asList("firebase: app_launched", "google UA-12345678-1: app_launched",
                "google UA-12345678-2: app_launched"), log("app_launched"));
    }

    @Test
    public void anAdMobNetworkShowsItsBannerToUsersWhoAreNotPremium() throws Exception {
        launch();
        assertEquals("Ad ca-app-pub-0000000000000000~1111111111",
                ((TextView) ((FrameLayout) view(R.id.banner_content)).getChildAt(0)).getText().toString());

        // Trial users lose the remove-timer button but keep the banner.
        setUserType("TRIAL");
        await(() -> view(R.id.btn_remove_timer) == null && view(R.id.banner_content) != null);
        assertEquals("Ad ca-app-pub-0000000000000000~1111111111",
                ((TextView) ((FrameLayout) view(R.id.banner_content)).getChildAt(0)).getText().toString());

        // Premium users get neither the banner view nor a banner object.
        setUserType("PREMIUM");
        assertNull(view(R.id.banner_content));
        assertNull(app().getApplicationComponent().getAdsUseCase().getBanner());

        // Back to free, the banner view returns with one ad in its frame.
        setUserType("FREE");
        await(() -> view(R.id.banner_content) != null && ((FrameLayout) view(R.id.banner_content)).getChildCount() == 1);

        // Passing an ads config with no networks as a newly loaded config empties the banner
        // frame.
        final Config config = new Config();
        config.setAdsConfig(new AdsConfig(new HashMap<>()));
        app().onConfigLoaded(config);
        assertEquals(0, ((FrameLayout) view(R.id.banner_content)).getChildCount());
    }
}
