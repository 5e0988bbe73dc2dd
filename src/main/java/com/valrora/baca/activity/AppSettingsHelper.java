/*
 * Keeps one shared instance. Its showToast builds the toast on the application context, so no
 * activity is needed, and hands the display to TaskExecutor.runOnMainThread inside a Runnable.
 */
package com.valrora.baca.activity;

import android.widget.Toast;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.util.TaskExecutor;

/**
 * Shows short app-wide messages.
 */
public final class AppSettingsHelper {
    private static final AppSettingsHelper instance = new AppSettingsHelper();

    private AppSettingsHelper() {
    }

    public static AppSettingsHelper getInstance() {
        return instance;
    }

    public void showToast(final String message) {
        TaskExecutor.runOnMainThread(false, new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BacaApp.getApplication(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
