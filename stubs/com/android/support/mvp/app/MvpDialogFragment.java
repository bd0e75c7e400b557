package com.android.support.mvp.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.android.support.mvp.IPresenter;
import com.android.support.mvp.IView;

/**
 * Stand-in for the MVP support library's dialog: it creates its presenter, attaches itself once
 * the dialog shows and detaches when it is dismissed.
 */
@SuppressWarnings("unchecked")
public abstract class MvpDialogFragment<P extends IPresenter> extends DialogFragment
        implements IView, DialogInterface.OnShowListener {
    private P presenter;

    @NonNull
    public abstract P onCreatePresenter(@NonNull Context context);

    @NonNull
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = onCreatePresenter(getContext());
        presenter.create();
    }

    @Override
    public void onStart() {
        // The listener must be set before the dialog is shown in super.onStart().
        getDialog().setOnShowListener(this);
        super.onStart();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        presenter.attachView(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        presenter.detachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
