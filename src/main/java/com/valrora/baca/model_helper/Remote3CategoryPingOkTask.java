/*
 * Holds the OkHttp Response of a category-list ping and reports its status to Answers and Firebase
 * Analytics when run.
 */
package com.valrora.baca.model_helper;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrora.baca.app.BacaApp;

import okhttp3.Response;

/**
 * Same report as Remote2CategoryPingOkTask but under "DevRemote2CategoryListPing3OK"; "status"
 * joins result.code() and result.message() with "-".
 */
final class Remote3CategoryPingOkTask implements Runnable {
    final Response result;

    Remote3CategoryPingOkTask(Response pingResult) {
        this.result = pingResult;
    }

    @Override
    public void run() {
        try {
            Answers answers = Answers.getInstance();
            // Example: a response with code 404 and message "Not Found" is logged as "404-Not
            // Found".
            answers.logCustom(new CustomEvent("DevRemote2CategoryListPing3OK").putCustomAttribute("status", this.result.code() + "-" + this.result.message()));
        } catch (Throwable ignored) {
        }
        // An independent try: a throw from Answers still lets the Firebase event be sent, and any
        // throw here is swallowed.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("status", this.result.code() + "-" + this.result.message());
            FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("DevRemote2CategoryListPing3OK", bundle);
        } catch (Throwable ignored) {
        }
    }
}
