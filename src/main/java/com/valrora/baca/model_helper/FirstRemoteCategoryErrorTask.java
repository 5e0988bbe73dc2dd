/*
 * Reports a category-list load failure to Answers and Firebase Analytics, using the Throwable that
 * FirstRemoteCategoryTask caught. It sends the error's simple class name with a "--" suffix and
 * its message, adds a second pair of newcomer events when BacaApp.isAnonymousUser is set, then
 * clears that flag.
 */
package com.valrora.baca.model_helper;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrora.baca.app.BacaApp;

class FirstRemoteCategoryErrorTask implements Runnable {
    final FirstRemoteCategoryTask parent;
    final Throwable error;

    FirstRemoteCategoryErrorTask(FirstRemoteCategoryTask firstRemoteCategoryTask, Throwable error) {
        this.parent = firstRemoteCategoryTask;
        this.error = error;
    }

    @Override
    public void run() {
        // One try covers every call, so if any report throws, the later events and the reset of
        // isAnonymousUser are skipped and the error is swallowed.
        try {
            Answers answers = Answers.getInstance();
            // Prefixing "" makes a null message log as "null" instead of passing null on.
            answers.logCustom(new CustomEvent("DevRemote1EndCategoryListError").putCustomAttribute("First", String.valueOf(BacaApp.isAnonymousUser)).putCustomAttribute("Class", this.error.getClass().getSimpleName() + "--").putCustomAttribute("Reason", "" + this.error.getMessage()));
            Bundle bundle = new Bundle();
            bundle.putString("First", String.valueOf(BacaApp.isAnonymousUser));
            bundle.putString("Class", this.error.getClass().getSimpleName() + "--");
            bundle.putString("Reason", "" + this.error.getMessage());
            FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("DevRemote1EndCategoryListError", bundle);
            if (BacaApp.isAnonymousUser) {
                Answers.getInstance().logCustom(new CustomEvent("DevRemote1EndCategoryListErrorNewComer").putCustomAttribute("Class", this.error.getClass().getSimpleName() + "--").putCustomAttribute("Reason", "" + this.error.getMessage()));
                Bundle newComerBundle = new Bundle();
                newComerBundle.putString("Class", this.error.getClass().getSimpleName() + "--");
                newComerBundle.putString("Reason", "" + this.error.getMessage());
                FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("DevEndCategoryListErrorNewComer", newComerBundle);
            }
            // Cleared only after the old value went into the "First" attributes, so newcomer
            // events are not sent again until something sets the flag anew.
            BacaApp.isAnonymousUser = false;
        } catch (Throwable ignored) {
        }
    }
}
