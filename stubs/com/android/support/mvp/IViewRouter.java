package com.android.support.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Stand-in for the MVP support library's router: opens the screen of a view interface.
 */
public interface IViewRouter {
    void openView(@NonNull Class<? extends IView> viewClass, @Nullable Bundle params);
}
