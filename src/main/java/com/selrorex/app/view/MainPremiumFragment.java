package com.selrorex.app.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.support.mvp.IViewRouter;
import com.selrorex.app.R;
import com.selrorex.app.di.component.ApplicationComponent;
import com.selrorex.presenter.IMainTypePresenter;
import com.selrorex.presenter.MainTypePresenter;

/**
 * Main screen for premium users: no timer, no banner and no remove-timer.
 */
public final class MainPremiumFragment extends MainTypeFragment<IMainTypePresenter> {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Nothing premium needs goes beyond the application's use cases, so there is no view
        // component; the host context must implement IViewRouter.
        final ApplicationComponent component = getApplicationComponent();
        presenter = new MainTypePresenter((IViewRouter) context, component.getClientUseCase(), component.getApplicationUseCase());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_main_premium, container, false);
    }
}
