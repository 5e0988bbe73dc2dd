/*
 * Logs a missing ping response to Answers and Firebase Analytics with fixed "Unknown" and
 * "Response is null" attributes, under "DevRemote2CategoryListPing3Error", the same event name
 * that Remote3CategoryPingErrorTask uses.
 */
package com.valrora.baca.model_helper;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrora.baca.app.BacaApp;

final class Remote2CategoryPingNullResponseTask implements Runnable {
    Remote2CategoryPingNullResponseTask() {
    }

    @Override
    public void run() {
        try {
            Answers answers = Answers.getInstance();
            answers.logCustom(new CustomEvent("DevRemote2CategoryListPing3Error").putCustomAttribute("Class", "Unknown").putCustomAttribute("Reason", "Response is null"));
        } catch (Throwable ignored) {
        }
        // A separate try, so a failing Answers call does not stop the Firebase event.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Class", "Unknown");
            bundle.putString("Reason", "Response is null");
            FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("DevRemote2CategoryListPing3Error", bundle);
        } catch (Throwable ignored) {
        }
    }
}
