/*
 * Wraps one ad banner; its view may be null.
 */
package com.selrorex.model.ads;

import android.support.annotation.Nullable;
import android.view.View;

public interface IBannerAdView {
    @Nullable
    View banner();
}
