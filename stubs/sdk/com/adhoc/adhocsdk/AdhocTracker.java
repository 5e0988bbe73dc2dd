package com.adhoc.adhocsdk;

import android.content.Context;

/**
 * Stand-in for the AppAdhoc A/B-testing SDK's AdhocTracker (not served by the registry). Init
 * does nothing: no experiment is ever fetched.
 */
public class AdhocTracker {
    public static void init(Context context, String appKey) {
    }
}
