/*
 * Asks the launcher to add a home-screen shortcut to LauncherActivity by broadcasting the
 * INSTALL_SHORTCUT intent. The isNeedShortcut preference gates each attempt and is cleared once
 * the broadcast is sent.
 */
package com.valrora.baca.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.jakarta.baca.R;
import com.valrora.baca.activity.LauncherActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.model.AppPreferences;

public final class ShortcutHelper {
    public static boolean addLauncherShortcut() {
        TaskExecutor.noOp();
        if (!AppPreferences.getInstance().isNeedShortcut()) {
            return false;
        }
        try {
            Context context = BacaApp.getApplication();
            Intent shortcutIntent = new Intent();
            shortcutIntent.setComponent(new ComponentName(context, LauncherActivity.class));
            shortcutIntent.setAction(Intent.ACTION_MAIN);
            shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // A launcher start from outside an activity requires FLAG_ACTIVITY_NEW_TASK.
            shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent broadCastIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            // duplicate=false asks the launcher not to add another copy if one already exists.
            broadCastIntent.putExtra("duplicate", false);
            broadCastIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.app_name));
            broadCastIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
            broadCastIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            context.sendBroadcast(broadCastIntent);
            // Cleared only after the send succeeds, so an exception leaves the preference set and
            // a later call tries again; true means the broadcast went out, not that the launcher
            // added the shortcut.
            AppPreferences.getInstance().setNeedShortcut(false);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
