/*
 * On a tap it marks the app as used and starts the share intent. It then logs the share to Umeng
 * twice (its own event and the common Share event), to Answers, to Firebase and to AdTracker, and
 * finally dismisses the popup. Logging runs even when the intent failed to start, because that
 * failure is swallowed. Subclasses such as BbmShareListener only fix the app and the names.
 */
package com.valrora.baca.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.model_helper.AdTracker;
import com.valrora.baca.model_helper.ShareApp;
import com.valrora.baca.model_helper.ShareAppRegistry;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Share-sheet entry that starts a prebuilt intent of one share app and then reports the share:
 * eventName is its own Umeng event, shareType the target named in the common "Share" events.
 */
class IntentShareListener extends ShareItem {
    final SharePopupWindow popup;
    final Intent intent;
    final ShareApp app;
    final String eventName;
    final String shareType;

    IntentShareListener(SharePopupWindow popup, int iconId, int labelId, Intent intent, ShareApp app,
                        String eventName, String shareType) {
        super(iconId, labelId);
        this.popup = popup;
        this.intent = intent;
        this.app = app;
        this.eventName = eventName;
        this.shareType = shareType;
    }

    @Override
    public void onClick(View view) {
        // Marked before the intent starts, so the app counts as used even if no activity handles
        // the intent.
        ShareAppRegistry.markUsed(app);
        try {
            // A failure to start, for example ActivityNotFoundException when the app is missing,
            // is ignored and logging still follows.
            popup.activity.startActivity(intent);
        } catch (Throwable ignore) {
        }
        // The news id is sent as a string, so both Umeng events carry the same NewsId text.
        HashMap<String, String> params = new HashMap<>();
        params.put("NewsId", String.valueOf(popup.newsId));
        MobclickAgent.onEvent(BacaApp.getApplication(), eventName, params);
        // Copied so that adding ShareType does not change the map already handed to the first
        // event.
        HashMap<String, String> eventParams = new HashMap<>(params);
        eventParams.put("ShareType", shareType);
        MobclickAgent.onEvent(BacaApp.getApplication(), "Share", eventParams);
        Answers.getInstance().logShare(new ShareEvent()
                .putContentType(shareType)
                .putContentId(String.valueOf(popup.newsId)));
        // A Firebase error is swallowed, so the tap still reaches AdTracker and dismiss.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("ContentId", String.valueOf(popup.newsId));
            bundle.putString("ContentType", shareType);
            FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("Share", bundle);
        } catch (Throwable ignore) {
        }
        // The time is taken at click time, in epoch milliseconds.
        AdTracker.track("Share", eventName, System.currentTimeMillis(), String.valueOf(popup.newsId));
        // Closes last, after all logging has run.
        popup.dismiss();
    }
}
