/*
 * Keeps a static reference to the single Application object so code without a Context can reach
 * it, and holds app-wide static counters and anonymous-user flags. getApplication() returns null
 * until onCreate has run.
 */
package com.valrora.baca.app;

import android.app.Application;

import com.valrora.baca.model_helper.ExperimentManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The application. getApplication() is the app-wide Context.
 */
public class BacaApp extends Application {
    /**
     * AtomicInteger, so increments from several threads are never lost.
     */
    public static final AtomicInteger startCount = new AtomicInteger();
    public static final AtomicInteger stopCount = new AtomicInteger();
    public static final AtomicInteger endCount = new AtomicInteger();
    public static boolean isAnonymousUser;
    public static boolean isAnonymousSession;

    private static BacaApp instance;

    public static BacaApp getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the call below, so anything it reaches through getApplication() already gets
        // the instance.
        instance = this;
        // Fetches the splash interview's questions before the first-run interview reads them.
        ExperimentManager.getInstance();
    }
}
