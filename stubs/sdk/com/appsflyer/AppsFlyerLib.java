package com.appsflyer;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for AppsFlyer's AppsFlyerLib. The code calls a static trackEvent(Context, String, Map),
 * which no version served by the registry has (4.8.13 has it only on getInstance(), 6.x calls it
 * logEvent). Events are dropped.
 */
public class AppsFlyerLib {
    public static void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
