package com.selrorex.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.support.mvp.IView;
import com.android.support.mvp.IViewRouter;

/**
 * The offer of a premium trial, which builds with billing show.
 */
public interface IRemoveTimerPremiumView extends IView {
    String EXTRA_ID = "id";

    final class Router {
        private Router() {
        }

        public static void open(@NonNull IViewRouter router, @Nullable String id) {
            final Bundle params = new Bundle();
            params.putString(EXTRA_ID, id);
            router.openView(IRemoveTimerPremiumView.class, params);
        }
    }
}
