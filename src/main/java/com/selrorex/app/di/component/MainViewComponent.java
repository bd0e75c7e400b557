/*
 * A one-screen graph for the main activity, drawing on the application component and providing its
 * presenter.
 */
package com.selrorex.app.di.component;

import com.selrorex.app.di.module.MainViewModule;
import com.selrorex.app.view.BaseMainActivity;

import dagger.Component;

@ViewScope
@Component(dependencies = ApplicationComponent.class, modules = MainViewModule.class)
public interface MainViewComponent {
    void inject(BaseMainActivity activity);
}
