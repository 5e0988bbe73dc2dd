/*
 * Classifies the active connection by asking the platform ConnectivityManager through the
 * application context, and reduces the answer to three cases.
 */
package com.valrora.baca.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valrora.baca.app.BacaApp;

/**
 * Reads the active network connection.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static NetworkType getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) BacaApp.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service gives null info here, so the method reports NONE instead
        // of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as NONE.
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        // Every connected type other than Wi-Fi, for example Ethernet or a VPN, is reported as
        // MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI : NetworkType.MOBILE;
    }
}
