/*
 * Reports a failed news list request to Answers and Firebase Analytics on the main thread, using
 * the error's class name and message and the anonymous session flag. While that flag is set, extra
 * newcomer events go out too; the flag is then cleared, so they are sent once each time it is set.
 */
package com.valrora.baca.model_helper;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrora.baca.app.BacaApp;

class NewsListErrorReporter implements Runnable {
    final NewsListTask task;
    final Throwable error;

    NewsListErrorReporter(final NewsListTask task, final Throwable error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        // Any exception from the logging below is swallowed, so reporting cannot fail the task.
        try {
            // Appending text keeps the attributes non-null: a null message becomes "null", and an
            // anonymous class, whose simple name is empty, becomes "--".
            Answers.getInstance().logCustom(new CustomEvent("DevRemote1EndNewsListError").putCustomAttribute("First", String.valueOf(BacaApp.isAnonymousSession)).putCustomAttribute("Class", this.error.getClass().getSimpleName() + "--").putCustomAttribute("Reason", this.error.getMessage() + ""));
            final Bundle bundle = new Bundle();
            bundle.putString("First", String.valueOf(BacaApp.isAnonymousSession));
            bundle.putString("Class", this.error.getClass().getSimpleName() + "--");
            bundle.putString("Reason", this.error.getMessage() + "");
            FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("DevRemote1EndNewsListError", bundle);
            // Newcomer events are sent only while the anonymous session flag is still set.
            if (BacaApp.isAnonymousSession) {
                Answers.getInstance().logCustom(new CustomEvent("DevRemote1EndNewsListErrorNewComer").putCustomAttribute("Class", this.error.getClass().getSimpleName() + "--").putCustomAttribute("Reason", this.error.getMessage() + ""));
                final Bundle newComerBundle = new Bundle();
                newComerBundle.putString("Class", this.error.getClass().getSimpleName() + "--");
                newComerBundle.putString("Reason", this.error.getMessage() + "");
                FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("DevEndNewsListErrorNewComer", newComerBundle);
            }
            // Cleared after the first report, so later failures skip the newcomer events.
            BacaApp.isAnonymousSession = false;
        } catch (final Throwable throwable) {
        }
    }
}
