package com.mobvista.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Mobvista SDK's native ad handler (the SDK is not served by the registry). It
 * delivers no ad: load() reports "no fill" to the registered listener's onAdLoadError, which is
 * the app's own failure path.
 */
public class MvNativeHandler {
    public static final String NO_FILL = "no fill";

    private final Map<String, Object> properties;
    private NativeAdListener listener;

    public MvNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.onAdLoadError(NO_FILL);
        }
    }

    /**
     * Does nothing here, whereas the SDK's handler ties the view to the campaign so taps on it
     * count as ad clicks.
     */
    public void registerView(View view, Campaign campaign) {
    }

    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String message);

        void onAdClick(Campaign campaign);

        void onAdFramesLoaded(List<Frame> frames);
    }
}
