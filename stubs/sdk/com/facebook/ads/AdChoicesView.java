package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for Facebook Audience Network's AdChoicesView (the served AARs do not load here, see
 * NativeAd): an empty view.
 */
public class AdChoicesView extends LinearLayout {
    /**
     * Both arguments are ignored; the Audience Network view shows the ad's AdChoices icon.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
