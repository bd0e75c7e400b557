/*
 * A mutable set of config sections with plain getters and setters and no checks. ConfigUseCase
 * fills a new one from each service response. Tracking and billing start as empty objects.
 * Domains, the user service domain, the timer, the IP lookup URL, locations and ads start null.
 * getDomains and getUserServiceDomain therefore return non-null values only after their setters
 * have run.
 */
package com.selrorex.model.config;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selrorex.model.ads.AdsConfig;
import com.selrorex.model.application.ILocation;
import com.selrorex.model.client.TimerConfig;

/**
 * The app's config: built in, then as the config service sends it.
 */
public class Config {
    /**
     * ConfigUseCase builds the config URL from the first entry, so the array needs at least one
     * domain.
     */
    private String[] domains;
    private String userServiceDomain;
    /**
     * Starts empty rather than null. A loaded config replaces it with a freshly parsed
     * TrackingConfig.
     */
    private TrackingConfig trackingConfig = new TrackingConfig();
    /**
     * Null means no timer settings. A loaded config without a timer section keeps the built-in
     * value.
     */
    private TimerConfig timerConfig;
    /**
     * Never null from the start. ConfigUseCase either shares the built-in object or fills this one
     * in place.
     */
    private BillingConfig billingConfig = new BillingConfig();
    private String whatIsMyIpUrl;
    /**
     * Null until set. A loaded config always has an array here, possibly an empty one.
     */
    private ILocation[] locations;
    /**
     * A loaded config always has one, with an empty network map when the service lists no
     * networks.
     */
    private AdsConfig adsConfig;

    @NonNull
    public String[] getDomains() {
        return domains;
    }

    public void setDomains(@NonNull String[] domains) {
        this.domains = domains;
    }

    @NonNull
    public String getUserServiceDomain() {
        return userServiceDomain;
    }

    public void setUserServiceDomain(@NonNull String userServiceDomain) {
        this.userServiceDomain = userServiceDomain;
    }

    @Nullable
    public TrackingConfig getTrackingConfig() {
        return trackingConfig;
    }

    public void setTrackingConfig(@Nullable TrackingConfig trackingConfig) {
        this.trackingConfig = trackingConfig;
    }

    @Nullable
    public TimerConfig getTimerConfig() {
        return timerConfig;
    }

    public void setTimerConfig(@Nullable TimerConfig timerConfig) {
        this.timerConfig = timerConfig;
    }

    @NonNull
    public BillingConfig getBillingConfig() {
        return billingConfig;
    }

    public void setBillingConfig(@NonNull BillingConfig billingConfig) {
        this.billingConfig = billingConfig;
    }

    @Nullable
    public String getWhatIsMyIpUrl() {
        return whatIsMyIpUrl;
    }

    public void setWhatIsMyIpUrl(@Nullable String whatIsMyIpUrl) {
        this.whatIsMyIpUrl = whatIsMyIpUrl;
    }

    @Nullable
    public ILocation[] getLocations() {
        return locations;
    }

    public void setLocations(@Nullable ILocation[] locations) {
        this.locations = locations;
    }

    @Nullable
    public AdsConfig getAdsConfig() {
        return adsConfig;
    }

    public void setAdsConfig(@Nullable AdsConfig adsConfig) {
        this.adsConfig = adsConfig;
    }
}
