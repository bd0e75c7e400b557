package com.android.support.mvp;

import android.support.annotation.NonNull;

/**
 * Stand-in for the MVP support library's presenter: created once, then sees its view between
 * attachView and detachView, until destroyed.
 */
public interface IPresenter<V extends IView> {
    void create();

    void attachView(@NonNull V view);

    void detachView(@NonNull V view);

    void destroy();
}
