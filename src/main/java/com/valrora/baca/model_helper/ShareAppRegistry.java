/*
 * Keeps the share sheet's order in AppPreferences as a comma-separated list of ShareApp names.
 * getShareApps rebuilds the full order from that list, and markUsed moves one app to the front and
 * stores the complete order back.
 */
package com.valrora.baca.model_helper;

import android.text.TextUtils;

import com.valrora.baca.model.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Order of the share targets: the most recently used app first. The order is kept in
 * AppPreferences as comma-separated names; apps not named there follow in their default order.
 */
public class ShareAppRegistry {

    public static List<ShareApp> getShareApps() {
        List<ShareApp> apps = new ArrayList<>();
        String order = AppPreferences.getInstance().getShareTargetOrder();
        if (!TextUtils.isEmpty(order)) {
            // Names are trimmed and matched exactly, and unknown names and repeats are skipped.
            // For example, "Line, Foo,Line" yields Line, followed by the rest in default order:
            // Whatsapp, Bbm, Facebook, Messenger, Path.
            for (String name : order.split(",")) {
                for (ShareApp app : ShareApp.values()) {
                    if (app.name().equals(name.trim()) && !apps.contains(app)) {
                        apps.add(app);
                    }
                }
            }
        }
        for (ShareApp app : ShareApp.values()) {
            if (!apps.contains(app)) {
                apps.add(app);
            }
        }
        return apps;
    }

    public static void markUsed(ShareApp app) {
        List<ShareApp> apps = getShareApps();
        // Removing before inserting at 0 keeps each app once. The stored string then names every
        // app, so the order no longer depends on the defaults.
        apps.remove(app);
        apps.add(0, app);
        StringBuilder order = new StringBuilder();
        for (ShareApp item : apps) {
            if (order.length() > 0) {
                order.append(',');
            }
            order.append(item.name());
        }
        AppPreferences.getInstance().setShareTargetOrder(order.toString());
    }
}
