/*
 * Logs a ping failure to Answers and Firebase Analytics with the Throwable's simple class name and
 * message, under "DevRemote2CategoryListPing3Error", the same event
 * Remote2CategoryPingNullResponseTask sends, so the two cases differ only in their attributes.
 */
package com.valrora.baca.model_helper;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrora.baca.app.BacaApp;

final class Remote3CategoryPingErrorTask implements Runnable {
    final Throwable error;

    Remote3CategoryPingErrorTask(Throwable error) {
        this.error = error;
    }

    @Override
    public void run() {
        try {
            Answers answers = Answers.getInstance();
            answers.logCustom(new CustomEvent("DevRemote2CategoryListPing3Error").putCustomAttribute("Class", this.error.getClass().getSimpleName()).putCustomAttribute("Reason", "" + this.error.getMessage()));
        } catch (Throwable ignored) {
        }
        // Each service has its own try, so one failing does not stop the other; a null message is
        // logged as "null".
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Class", this.error.getClass().getSimpleName());
            bundle.putString("Reason", "" + this.error.getMessage());
            FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("DevRemote2CategoryListPing3Error", bundle);
        } catch (Throwable ignored) {
        }
    }
}
