/*
 * A one-screen graph for the trial main fragment, drawing on the application component and
 * providing its presenter.
 */
package com.selrorex.app.di.component;

import com.selrorex.app.di.module.MainTrialViewModule;
import com.selrorex.app.view.MainTrialFragment;

import dagger.Component;

@ViewScope
@Component(dependencies = ApplicationComponent.class, modules = MainTrialViewModule.class)
public interface MainTrialViewComponent {
    void inject(MainTrialFragment fragment);
}
