package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for the Mobile Ads SDK's banner: a plain placeholder strip naming the app id that
 * the SDK was initialised with. No ad is fetched.
 */
public final class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setText("Ad " + MobileAds.appId);
    }
}
