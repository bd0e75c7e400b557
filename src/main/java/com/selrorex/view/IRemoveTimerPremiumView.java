/*
 * Marker view opened through its nested Router, which passes a single string under the key "id".
 */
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
    final class Router {
        private Router() {
        }

        /**
         * Packs the id, which may be null, into a Bundle under "id" and asks the router to open
         * this view class with it.
         */
        public static void open(@NonNull IViewRouter router, @Nullable String id) {
            final Bundle params = new Bundle();
            params.putString("id", id);
            router.openView(IRemoveTimerPremiumView.class, params);
        }
    }
}
