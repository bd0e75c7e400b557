/*
 * A one-screen graph for the location dialog, drawing on the application component and providing
 * its presenter.
 */
package com.selrorex.app.di.component;

import com.selrorex.app.di.module.LocationViewModule;
import com.selrorex.app.view.LocationDialog;

import dagger.Component;

@ViewScope
@Component(dependencies = ApplicationComponent.class, modules = LocationViewModule.class)
public interface LocationViewComponent {
    void inject(LocationDialog dialog);
}
