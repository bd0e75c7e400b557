/*
 * Lets fragments reach the application graph through their context's application, which must be
 * VpnApplication.
 */
package com.selrorex.app.view;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.selrorex.app.VpnApplication;
import com.selrorex.app.di.component.ApplicationComponent;

public abstract class BaseFragment extends Fragment {

    /**
     * Available from onAttach.
     */
    @NonNull
    protected ApplicationComponent getApplicationComponent() {
        return ((VpnApplication) getContext().getApplicationContext()).getApplicationComponent();
    }
}
