/*
 * Holds an OkHttp Response from a category-list ping and, when run, sends its status to Answers
 * and Firebase Analytics, each reported independently of the other.
 */
package com.valrora.baca.model_helper;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrora.baca.app.BacaApp;

import okhttp3.Response;

/**
 * Logs a successful ping to Answers and Firebase Analytics; "status" joins result.code() and
 * result.message() with "-".
 */
final class Remote2CategoryPingOkTask implements Runnable {
    final Response result;

    Remote2CategoryPingOkTask(Response pingResult) {
        this.result = pingResult;
    }

    @Override
    public void run() {
        try {
            Answers answers = Answers.getInstance();
            // code() is the HTTP status and message() the reason phrase, so a 200 response with
            // "OK" is logged as "200-OK".
            answers.logCustom(new CustomEvent("DevRemote2CategoryListPing2OK").putCustomAttribute("status", this.result.code() + "-" + this.result.message()));
        } catch (Throwable ignored) {
        }
        // A separate try, so an Answers failure does not skip the Firebase event; any throw is
        // swallowed.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("status", this.result.code() + "-" + this.result.message());
            FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("DevRemote2CategoryListPing2OK", bundle);
        } catch (Throwable ignored) {
        }
    }
}
