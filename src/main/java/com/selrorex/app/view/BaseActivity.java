/*
 * Base for screens that reach the application graph and route views. The remove-timer referrer
 * view opens here as a tagged dialog. Any other view is forwarded to the application when it also
 * acts as a router, and is otherwise ignored.
 */
package com.selrorex.app.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.android.support.mvp.IView;
import com.android.support.mvp.IViewRouter;
import com.selrorex.app.VpnApplication;
import com.selrorex.app.di.component.ApplicationComponent;
import com.selrorex.view.IRemoveTimerReferrerView;

/**
 * Routes the views that every screen may open; the rest go on to the application.
 */
public abstract class BaseActivity extends AppCompatActivity implements IViewRouter {
    /**
     * One fixed tag keeps at most one remove-timer dialog, since BaseDialog.show skips a tag that
     * is already present.
     */
    private static final String TAG_DIALOG_REMOVE_TIMER = "dialog_remove_timer";

    @NonNull
    protected ApplicationComponent getApplicationComponent() {
        // Casts the application, so this holds only when the app's Application is VpnApplication.
        return ((VpnApplication) getApplication()).getApplicationComponent();
    }

    protected void setStatusBarColor(@ColorRes int colorId) {
        // Colouring the status bar needs Lollipop; older versions keep their default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
        }
    }

    /**
     * A fragment of the same class under the tag stays as it is.
     */
    protected void replaceFragment(@IdRes int containerId, @NonNull String tag, @NonNull Class<? extends Fragment> fragmentClass) {
        final Fragment current = getSupportFragmentManager().findFragmentByTag(tag);
        // The same class under the tag is kept, so its state survives; a different class or none
        // gets a fresh instance created by name, which needs a public no-argument constructor.
        if (current == null || current.getClass() != fragmentClass) {
            getSupportFragmentManager().beginTransaction()
                    .replace(containerId, Fragment.instantiate(this, fragmentClass.getName()), tag)
                    .commit();
        }
    }

    @Override
    public void openView(@NonNull Class<? extends IView> view, @Nullable Bundle params) {
        if (IRemoveTimerReferrerView.class == view) {
            BaseDialog.show(getSupportFragmentManager(), TAG_DIALOG_REMOVE_TIMER, RemoveTimerReferrerDialog.class);
        } else if (getApplication() instanceof IViewRouter) {
            ((IViewRouter) getApplication()).openView(view, params);
        }
    }
}
