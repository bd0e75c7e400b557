package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Mobile Ads SDK's banner: a plain placeholder strip naming the app id that
 * the SDK was initialised with. No ad is fetched.
 */
public final class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        setText("Ad " + MobileAds.appId);
    }
}
