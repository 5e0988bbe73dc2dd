/*
 * Reports a successful category-list load to Answers and Firebase Analytics with the item count,
 * elapsed time and whether it was a second try, then clears BacaApp.isAnonymousUser.
 */
package com.valrora.baca.model_helper;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrora.baca.app.BacaApp;

final class Remote1EndCategoryListOkTask implements Runnable {
    final boolean secondTry;
    final int count;
    final long elapsedMillis;

    Remote1EndCategoryListOkTask(int count, long elapsedMillis, boolean secondTry) {
        this.count = count;
        this.elapsedMillis = elapsedMillis;
        this.secondTry = secondTry;
    }

    @Override
    public void run() {
        // A throw anywhere in this try skips the remaining reports and the flag reset.
        try {
            Answers answers = Answers.getInstance();
            // Time keeps whole seconds and adds ".5" only when the remainder is above 500 ms: 2700
            // gives "2.5", 2500 gives "2.0", 999 gives "0.5".
            answers.logCustom(new CustomEvent("DevRemote1EndCategoryListOK").putCustomAttribute("First", String.valueOf(BacaApp.isAnonymousUser)).putCustomAttribute("Count", String.valueOf(this.count)).putCustomAttribute("Time", (this.elapsedMillis / 1000) + (this.elapsedMillis % 1000 > 500 ? ".5" : ".0")).putCustomAttribute("IsSecondTry", String.valueOf(this.secondTry)));
            Bundle bundle = new Bundle();
            bundle.putString("First", String.valueOf(BacaApp.isAnonymousUser));
            bundle.putString("Count", String.valueOf(this.count));
            bundle.putString("Time", (this.elapsedMillis / 1000) + (this.elapsedMillis % 1000 > 500 ? ".5" : ".0"));
            bundle.putString("IsSecondTry", String.valueOf(this.secondTry));
            FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("DevRemote1EndCategoryListOK", bundle);
            BacaApp.isAnonymousUser = false;
        } catch (Throwable ignored) {
        }
    }
}
