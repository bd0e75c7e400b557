/*
 * Starts from the built-in config. On load it fetches a fresh config over HTTP from the first
 * built-in domain, parses the JSON into a new Config, swaps it in and hands it to the listener. An
 * error reported by HttpUtils is only logged: getConfig keeps returning the last config and the
 * listener is not called. Each parse builds on the built-in config, never on an earlier loaded
 * one.
 */
package com.selrorex.model.config;

import android.support.annotation.NonNull;

import com.selrorex.model.ads.AdMobNetwork;
import com.selrorex.model.ads.AdNetwork;
import com.selrorex.model.ads.AdsConfig;
import com.selrorex.model.application.ILocation;
import com.selrorex.model.application.Location;
import com.selrorex.model.client.RemoveTimerFlow;
import com.selrorex.model.client.TimerConfig;
import com.selrorex.utils.HttpUtils;
import com.selrorex.utils.LoggerUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class ConfigUseCase implements IConfigUseCase {
    /**
     * Kept separately from config, so every parse copies domains, timer and billing from the
     * built-in values rather than from the last loaded config.
     */
    private final Config builtIn;
    private final String url;
    private Config config;

    /**
     * @param query who asks: see HttpUtils.getQuery
     */
    public ConfigUseCase(@NonNull Config config, @NonNull String query) {
        this.builtIn = config;
        this.config = config;
        // Built once from the first built-in domain; an empty domain array throws here. For domain
        // d and query q, the URL is d/config?q.
        this.url = config.getDomains()[0] + "/config?" + query;
    }

    @NonNull
    @Override
    public Config getConfig() {
        return config;
    }

    @Override
    public void load(@NonNull final Listener listener) {
        HttpUtils.get(url, new HttpUtils.Callback() {
            @Override
            public void onResponse(@NonNull JSONObject json) throws JSONException {
                // Assigned before the listener runs, so getConfig inside the callback already
                // returns the new config. If parse throws, the old config stays.
                config = parse(json);
                listener.onConfigLoaded(config);
            }

            @Override
            public void onError(@NonNull Exception e) {
                LoggerUtils.debug("ConfigUseCase<load>: the built-in config stays, " + e);
            }
        });
    }

    /**
     * The service's domains stay the built-in ones; a section the service leaves out is off or
     * empty, but for the timer and billing, which keep the built-in values.
     */
    @NonNull
    private Config parse(@NonNull JSONObject json) throws JSONException {
        final Config loaded = new Config();
        loaded.setDomains(builtIn.getDomains());
        loaded.setUserServiceDomain(builtIn.getUserServiceDomain());
        // Null when the key is absent, because the fallback is null.
        loaded.setWhatIsMyIpUrl(json.optString("what_is_my_ip_url", null));

        // locations is required: getJSONArray throws when it is missing or not an array, which
        // fails the whole parse.
        final JSONArray array = json.getJSONArray("locations");
        final ILocation[] locations = new ILocation[array.length()];
        for (int i = 0; i < locations.length; i++) {
            final JSONObject location = array.getJSONObject(i);
            // address is required for each entry. A missing code becomes null and a missing
            // premium flag becomes false, so {"address":"a"} gives Location(null, "a", false).
            locations[i] = new Location(location.optString("code", null), location.getString("address"), location.optBoolean("premium"));
        }
        loaded.setLocations(locations);

        final Map<AdNetwork.Type, AdNetwork> networks = new HashMap<>();
        // If ads is present but is not an object, getJSONObject throws. A missing ad_mob leaves
        // the map empty, so the AdsConfig here is never null.
        final JSONObject adMob = json.has("ads") ? json.getJSONObject("ads").optJSONObject("ad_mob") : null;
        if (adMob != null) {
            // Once ad_mob exists, app_id is required; getString throws without it.
            networks.put(AdNetwork.Type.AD_MOB, new AdMobNetwork(adMob.getString("app_id")));
        }
        loaded.setAdsConfig(new AdsConfig(networks));

        final TrackingConfig tracking = new TrackingConfig();
        // A missing tracking section is read as an empty object, so none of the trackers below is
        // set.
        final JSONObject trackers = json.has("tracking") ? json.getJSONObject("tracking") : new JSONObject();
        final JSONObject firebase = trackers.optJSONObject("firebase");
        // Each tracker section is built only when present. Its enabled flag defaults to false and
        // its IDs default to null.
        if (firebase != null) {
            tracking.setFirebaseConfig(new FirebaseConfig());
            tracking.getFirebaseConfig().setEnabled(firebase.optBoolean("enabled"));
        }
        final JSONObject google = trackers.optJSONObject("google");
        if (google != null) {
            tracking.setGoogleConfig(new GoogleConfig());
            tracking.getGoogleConfig().setEnabled(google.optBoolean("enabled"));
            tracking.getGoogleConfig().setAnalyticsId(google.optString("analytics_id", null));
            tracking.getGoogleConfig().setReferrerAnalyticsId(google.optString("referrer_analytics_id", null));
        }
        final JSONObject facebook = trackers.optJSONObject("facebook");
        if (facebook != null) {
            tracking.setFacebookConfig(new FacebookConfig());
            tracking.getFacebookConfig().setEnabled(facebook.optBoolean("enabled"));
            tracking.getFacebookConfig().setApplicationId(facebook.optString("application_id", null));
        }
        loaded.setTrackingConfig(tracking);

        final JSONObject timer = json.optJSONObject("timer");
        // Without a timer section, the built-in timer config is kept. With one, enabled and
        // duration_millis are required, and remove_flow must name a RemoveTimerFlow constant such
        // as REFERRER; any other name makes valueOf throw IllegalArgumentException. For example,
        // {"enabled":true,"duration_millis":600000} gives a 10-minute timer with no remove flow.
        loaded.setTimerConfig(timer == null ? builtIn.getTimerConfig() : new TimerConfig(timer.getBoolean("enabled"),
                timer.has("remove_flow") ? RemoveTimerFlow.valueOf(timer.getString("remove_flow")) : null,
                timer.getLong("duration_millis")));

        final JSONObject billing = json.optJSONObject("billing");
        if (billing == null) {
            // The built-in BillingConfig object itself is shared, not copied, so a change made
            // through either config shows in both.
            loaded.setBillingConfig(builtIn.getBillingConfig());
        } else {
            // Fills the fresh BillingConfig created with the new Config; a missing trial ID gives
            // null.
            loaded.getBillingConfig().setActivePremiumTrialId(billing.optString("active_premium_trial_id", null));
        }
        return loaded;
    }
}
