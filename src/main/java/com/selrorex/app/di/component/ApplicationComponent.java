/*
 * Declares the app-wide Dagger graph built from ten modules, whose singletons live as long as the
 * component. It fills VpnApplication's injected fields and exposes the bindings that the view
 * components depending on it may draw from.
 */
package com.selrorex.app.di.component;

import com.selrorex.app.VpnApplication;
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
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.analytics.IAnalyticsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.user.IUserNoBillingUseCase;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {AdsModule.class, AnalyticsModule.class, ApplicationModule.class,
        BrowserPopupModule.class, ClientModule.class, ConfigModule.class, EventsModule.class,
        SettingsModule.class, UserModule.class, ViewModule.class})
public interface ApplicationComponent {
    void inject(VpnApplication application);

    // A dependent component sees only these provision methods, so each one a view module needs
    // must stay here; the location, main, free and trial screens use the application, user,
    // client, ads and config use cases.
    IAnalyticsUseCase getAnalyticsUseCase();

    IConfigUseCase getConfigUseCase();

    IUserNoBillingUseCase getUserUseCase();

    IVpnClientUseCase getClientUseCase();

    IApplicationUseCase getApplicationUseCase();

    IAdsUseCase getAdsUseCase();

    ISettingsUseCase getSettingsUseCase();
}
