/*
 * Logs a ping failure to Answers and Firebase Analytics under "DevRemote2CategoryListPing2Error",
 * with the Throwable's simple class name and message.
 */
package com.valrora.baca.model_helper;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrora.baca.app.BacaApp;

final class Remote2CategoryPingErrorTask implements Runnable {
    final Throwable error;

    Remote2CategoryPingErrorTask(Throwable error) {
        this.error = error;
    }

    @Override
    public void run() {
        try {
            Answers answers = Answers.getInstance();
            // Unlike the Remote1 error reports, the class name has no "--" suffix; "" +
            // getMessage() logs a null message as "null".
            answers.logCustom(new CustomEvent("DevRemote2CategoryListPing2Error").putCustomAttribute("Class", this.error.getClass().getSimpleName()).putCustomAttribute("Reason", "" + this.error.getMessage()));
        } catch (Throwable ignored) {
        }
        // Its own try block, so Firebase is still tried after an Answers failure.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Class", this.error.getClass().getSimpleName());
            bundle.putString("Reason", "" + this.error.getMessage());
            FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("DevRemote2CategoryListPing2Error", bundle);
        } catch (Throwable ignored) {
        }
    }
}
