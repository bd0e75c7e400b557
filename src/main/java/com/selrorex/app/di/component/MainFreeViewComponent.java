/*
 * A one-screen graph for the free main fragment, drawing on the application component and
 * providing its presenter.
 */
package com.selrorex.app.di.component;

import com.selrorex.app.di.module.MainFreeViewModule;
import com.selrorex.app.view.MainFreeFragment;

import dagger.Component;

@ViewScope
@Component(dependencies = ApplicationComponent.class, modules = MainFreeViewModule.class)
public interface MainFreeViewComponent {
    void inject(MainFreeFragment fragment);
}
