/*
 * Gives dialogs a graph getter and offers static show and dismiss that treat the tag as the
 * dialog's identity. show builds the dialog reflectively and commits it at once, and dismiss does
 * nothing when the tag is missing.
 */
package com.selrorex.app.view;

import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selrorex.app.VpnApplication;
import com.selrorex.app.di.component.ApplicationComponent;

/**
 * Dialogs are shown and closed by tag, at most one a tag.
 */
public abstract class BaseDialog extends DialogFragment {

    @NonNull
    protected ApplicationComponent getApplicationComponent() {
        // Reaches the application through the context, so it works only while the dialog is
        // attached.
        return ((VpnApplication) getContext().getApplicationContext()).getApplicationComponent();
    }

    public static void show(@NonNull FragmentManager manager, @NonNull String tag, @NonNull Class<? extends DialogFragment> dialogClass) {
        if (manager.findFragmentByTag(tag) == null) {
            final DialogFragment dialog;
            try {
                dialog = dialogClass.newInstance();
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(dialogClass.getName() + " needs a public no-arg constructor", e);
            }
            // shown at once, so a state that follows at once finds it to close
            dialog.showNow(manager, tag);
        }
    }

    public static void dismiss(@NonNull FragmentManager manager, @NonNull String tag) {
        final Fragment dialog = manager.findFragmentByTag(tag);
        // A missing tag or a fragment that is not a dialog is ignored; allowing state loss lets
        // the dismiss go through after the state has been saved instead of throwing.
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }
}
