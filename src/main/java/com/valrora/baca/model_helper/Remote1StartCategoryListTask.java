/*
 * Logs the start of a category-list load to Answers and Firebase Analytics, with the current
 * BacaApp.isAnonymousUser as "First", and leaves the flag unchanged.
 */
package com.valrora.baca.model_helper;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrora.baca.app.BacaApp;

final class Remote1StartCategoryListTask implements Runnable {
    Remote1StartCategoryListTask() {
    }

    @Override
    public void run() {
        try {
            Answers answers = Answers.getInstance();
            answers.logCustom(new CustomEvent("DevRemote1StartCategoryList").putCustomAttribute("First", String.valueOf(BacaApp.isAnonymousUser)));
        } catch (Throwable ignored) {
        }
        // A separate try lets the Firebase event still go out when the Answers call throws.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("First", String.valueOf(BacaApp.isAnonymousUser));
            FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("DevRemote1StartCategoryList", bundle);
        } catch (Throwable ignored) {
        }
    }
}
