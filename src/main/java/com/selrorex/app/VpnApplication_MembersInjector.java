/*
 * Dagger members injector for VpnApplication. It holds one Provider per parameter of the @Inject
 * method onGlobalCreate, fifteen in all. To inject, it takes one instance from each provider and
 * calls onGlobalCreate with them in that method's parameter order. create is a static factory that
 * passes its arguments unchanged to the constructor. injectOnGlobalCreate makes the same call on a
 * given instance from providers passed in directly.
 */
package com.selrorex.app;

import com.selrorex.app.model.analytics.FacebookAnalyticsUseCase;
import com.selrorex.app.model.analytics.FirebaseAnalyticsUseCase;
import com.selrorex.app.model.analytics.GoogleAnalyticsUseCase;
import com.selrorex.crypt.ICrypt;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.analytics.IAnalyticsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.browser_popup.IBrowserPopupUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.events.IEventsUseCase;
import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.presenter.IUserTypePresenter;
import com.selrorex.presenter.IVpnStatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VpnApplication_MembersInjector implements MembersInjector<VpnApplication> {
  /**
   * The providers are only stored here; get() is called once per provider at each injection, so
   * whether a fresh or shared instance arrives depends on each provider's binding.
   */
  private final Provider<ICrypt> cryptProvider;
  private final Provider<IBrowserPopupUseCase> browserPopupUseCaseProvider;
  private final Provider<IAdsUseCase> adsUseCaseProvider;
  private final Provider<IAnalyticsUseCase> analyticsUseCaseProvider;
  private final Provider<FirebaseAnalyticsUseCase> firebaseAnalyticsUseCaseProvider;
  private final Provider<GoogleAnalyticsUseCase> googleAnalyticsUseCaseProvider;
  private final Provider<FacebookAnalyticsUseCase> facebookAnalyticsUseCaseProvider;
  private final Provider<IEventsUseCase> eventsUseCaseProvider;
  private final Provider<IApplicationUseCase> applicationUseCaseProvider;
  private final Provider<IConfigUseCase> configUseCaseProvider;
  private final Provider<IUserNoBillingUseCase> userUseCaseProvider;
  private final Provider<ISettingsUseCase> settingsUseCaseProvider;
  private final Provider<IVpnClientUseCase> clientUseCaseProvider;
  private final Provider<IVpnStatePresenter> vpnStatePresenterProvider;
  private final Provider<IUserTypePresenter> userTypePresenterProvider;

  /**
   * Stores each provider after a non-null assert. Asserts only run when the JVM has assertions
   * enabled; otherwise a null provider is stored and fails with NullPointerException at injection
   * time.
   */
  public VpnApplication_MembersInjector(
      Provider<ICrypt> cryptProvider,
      Provider<IBrowserPopupUseCase> browserPopupUseCaseProvider,
      Provider<IAdsUseCase> adsUseCaseProvider,
      Provider<IAnalyticsUseCase> analyticsUseCaseProvider,
      Provider<FirebaseAnalyticsUseCase> firebaseAnalyticsUseCaseProvider,
      Provider<GoogleAnalyticsUseCase> googleAnalyticsUseCaseProvider,
      Provider<FacebookAnalyticsUseCase> facebookAnalyticsUseCaseProvider,
      Provider<IEventsUseCase> eventsUseCaseProvider,
      Provider<IApplicationUseCase> applicationUseCaseProvider,
      Provider<IConfigUseCase> configUseCaseProvider,
      Provider<IUserNoBillingUseCase> userUseCaseProvider,
      Provider<ISettingsUseCase> settingsUseCaseProvider,
      Provider<IVpnClientUseCase> clientUseCaseProvider,
      Provider<IVpnStatePresenter> vpnStatePresenterProvider,
      Provider<IUserTypePresenter> userTypePresenterProvider) {
    // Each assert and assignment pair keeps the same order as the parameters.
    assert cryptProvider != null;
    this.cryptProvider = cryptProvider;
    assert browserPopupUseCaseProvider != null;
    this.browserPopupUseCaseProvider = browserPopupUseCaseProvider;
    assert adsUseCaseProvider != null;
    this.adsUseCaseProvider = adsUseCaseProvider;
    assert analyticsUseCaseProvider != null;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    assert firebaseAnalyticsUseCaseProvider != null;
    this.firebaseAnalyticsUseCaseProvider = firebaseAnalyticsUseCaseProvider;
    assert googleAnalyticsUseCaseProvider != null;
    this.googleAnalyticsUseCaseProvider = googleAnalyticsUseCaseProvider;
    assert facebookAnalyticsUseCaseProvider != null;
    this.facebookAnalyticsUseCaseProvider = facebookAnalyticsUseCaseProvider;
    assert eventsUseCaseProvider != null;
    this.eventsUseCaseProvider = eventsUseCaseProvider;
    assert applicationUseCaseProvider != null;
    this.applicationUseCaseProvider = applicationUseCaseProvider;
    assert configUseCaseProvider != null;
    this.configUseCaseProvider = configUseCaseProvider;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
    assert settingsUseCaseProvider != null;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    assert clientUseCaseProvider != null;
    this.clientUseCaseProvider = clientUseCaseProvider;
    assert vpnStatePresenterProvider != null;
    this.vpnStatePresenterProvider = vpnStatePresenterProvider;
    assert userTypePresenterProvider != null;
    this.userTypePresenterProvider = userTypePresenterProvider;
  }

  /**
   * Static factory with the same fifteen parameters, passed to the constructor in the same order.
   */
  public static MembersInjector<VpnApplication> create(
      Provider<ICrypt> cryptProvider,
      Provider<IBrowserPopupUseCase> browserPopupUseCaseProvider,
      Provider<IAdsUseCase> adsUseCaseProvider,
      Provider<IAnalyticsUseCase> analyticsUseCaseProvider,
      Provider<FirebaseAnalyticsUseCase> firebaseAnalyticsUseCaseProvider,
      Provider<GoogleAnalyticsUseCase> googleAnalyticsUseCaseProvider,
      Provider<FacebookAnalyticsUseCase> facebookAnalyticsUseCaseProvider,
      Provider<IEventsUseCase> eventsUseCaseProvider,
      Provider<IApplicationUseCase> applicationUseCaseProvider,
      Provider<IConfigUseCase> configUseCaseProvider,
      Provider<IUserNoBillingUseCase> userUseCaseProvider,
      Provider<ISettingsUseCase> settingsUseCaseProvider,
      Provider<IVpnClientUseCase> clientUseCaseProvider,
      Provider<IVpnStatePresenter> vpnStatePresenterProvider,
      Provider<IUserTypePresenter> userTypePresenterProvider) {
    return new VpnApplication_MembersInjector(
        cryptProvider,
        browserPopupUseCaseProvider,
        adsUseCaseProvider,
        analyticsUseCaseProvider,
        firebaseAnalyticsUseCaseProvider,
        googleAnalyticsUseCaseProvider,
        facebookAnalyticsUseCaseProvider,
        eventsUseCaseProvider,
        applicationUseCaseProvider,
        configUseCaseProvider,
        userUseCaseProvider,
        settingsUseCaseProvider,
        clientUseCaseProvider,
        vpnStatePresenterProvider,
        userTypePresenterProvider);
  }

  /**
   * The component uses this method to fill a VpnApplication. Java evaluates the arguments left to
   * right, so cryptProvider.get() runs first and userTypePresenterProvider.get() last. If any
   * get() throws, onGlobalCreate is never called.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(VpnApplication instance) {
    // Rejects a null target before any provider is touched, so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // onGlobalCreate is protected, so this call works only because this class is in the same
    // package as VpnApplication.
    instance.onGlobalCreate(
        cryptProvider.get(),
        browserPopupUseCaseProvider.get(),
        adsUseCaseProvider.get(),
        analyticsUseCaseProvider.get(),
        firebaseAnalyticsUseCaseProvider.get(),
        googleAnalyticsUseCaseProvider.get(),
        facebookAnalyticsUseCaseProvider.get(),
        eventsUseCaseProvider.get(),
        applicationUseCaseProvider.get(),
        configUseCaseProvider.get(),
        userUseCaseProvider.get(),
        settingsUseCaseProvider.get(),
        clientUseCaseProvider.get(),
        vpnStatePresenterProvider.get(),
        userTypePresenterProvider.get());
  }

  /**
   * Same call as injectMembers, but with providers passed in and no null check. With a null
   * instance, Java evaluates every provider's get() before the call throws NullPointerException,
   * so all dependencies are still created.
   */
  public static void injectOnGlobalCreate(
      VpnApplication instance,
      Provider<ICrypt> cryptProvider,
      Provider<IBrowserPopupUseCase> browserPopupUseCaseProvider,
      Provider<IAdsUseCase> adsUseCaseProvider,
      Provider<IAnalyticsUseCase> analyticsUseCaseProvider,
      Provider<FirebaseAnalyticsUseCase> firebaseAnalyticsUseCaseProvider,
      Provider<GoogleAnalyticsUseCase> googleAnalyticsUseCaseProvider,
      Provider<FacebookAnalyticsUseCase> facebookAnalyticsUseCaseProvider,
      Provider<IEventsUseCase> eventsUseCaseProvider,
      Provider<IApplicationUseCase> applicationUseCaseProvider,
      Provider<IConfigUseCase> configUseCaseProvider,
      Provider<IUserNoBillingUseCase> userUseCaseProvider,
      Provider<ISettingsUseCase> settingsUseCaseProvider,
      Provider<IVpnClientUseCase> clientUseCaseProvider,
      Provider<IVpnStatePresenter> vpnStatePresenterProvider,
      Provider<IUserTypePresenter> userTypePresenterProvider) {
    // The argument order must match onGlobalCreate's parameters. The compiler rejects most swaps
    // because each Provider has a different type.
    instance.onGlobalCreate(
        cryptProvider.get(),
        browserPopupUseCaseProvider.get(),
        adsUseCaseProvider.get(),
        analyticsUseCaseProvider.get(),
        firebaseAnalyticsUseCaseProvider.get(),
        googleAnalyticsUseCaseProvider.get(),
        facebookAnalyticsUseCaseProvider.get(),
        eventsUseCaseProvider.get(),
        applicationUseCaseProvider.get(),
        configUseCaseProvider.get(),
        userUseCaseProvider.get(),
        settingsUseCaseProvider.get(),
        clientUseCaseProvider.get(),
        vpnStatePresenterProvider.get(),
        userTypePresenterProvider.get());
  }
}
