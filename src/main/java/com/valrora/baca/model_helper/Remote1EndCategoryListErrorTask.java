/*
 * Reports a category-list failure with fixed "InvalidData" and "Unknown" attributes to Answers and
 * Firebase Analytics, adding newcomer events when BacaApp.isAnonymousUser is set, then clears that
 * flag.
 */
package com.valrora.baca.model_helper;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrora.baca.app.BacaApp;

final class Remote1EndCategoryListErrorTask implements Runnable {
    Remote1EndCategoryListErrorTask() {
    }

    @Override
    public void run() {
        // One try covers every call, so a throw skips the remaining events and leaves
        // isAnonymousUser unchanged.
        try {
            Answers answers = Answers.getInstance();
            answers.logCustom(new CustomEvent("DevRemote1EndCategoryListError").putCustomAttribute("First", String.valueOf(BacaApp.isAnonymousUser)).putCustomAttribute("Class", "InvalidData").putCustomAttribute("Reason", "Unknown"));
            Bundle bundle = new Bundle();
            bundle.putString("First", String.valueOf(BacaApp.isAnonymousUser));
            bundle.putString("Class", "InvalidData");
            bundle.putString("Reason", "Unknown");
            FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("DevRemote1EndCategoryListError", bundle);
            if (BacaApp.isAnonymousUser) {
                Answers.getInstance().logCustom(new CustomEvent("DevRemote1EndCategoryListErrorNewComer").putCustomAttribute("Class", "InvalidData").putCustomAttribute("Reason", "Unknown"));
                Bundle newComerBundle = new Bundle();
                newComerBundle.putString("Class", "InvalidData");
                newComerBundle.putString("Reason", "Unknown");
                FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("DevEndCategoryListErrorNewComer", newComerBundle);
            }
            // Cleared after its old value went into the "First" attributes, so later reports see
            // false.
            BacaApp.isAnonymousUser = false;
        } catch (Throwable ignored) {
        }
    }
}
