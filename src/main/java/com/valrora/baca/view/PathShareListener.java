/*
 * Share-menu entry that marks ShareApp.Path as used and starts the intent handed in by whoever
 * built this item. It then logs the share to Umeng, Answers, Firebase and the ad tracker and
 * dismisses the popup.
 */
package com.valrora.baca.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.model_helper.AdTracker;
import com.valrora.baca.model_helper.ShareApp;
import com.valrora.baca.model_helper.ShareAppRegistry;
import com.umeng.analytics.MobclickAgent;

class PathShareListener extends ShareItem {
    final SharePopupWindow popup;
    /**
     * Prebuilt intent supplied at construction; this class only launches it and never changes it.
     */
    final Intent intent;

    PathShareListener(SharePopupWindow popup, int iconId, int labelId, Intent intent) {
        super(iconId, labelId);
        this.popup = popup;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        ShareAppRegistry.markUsed(ShareApp.Path);
        // A failed launch, such as no activity being able to handle the intent, is swallowed so
        // the share is still logged and the popup still closes.
        try {
            popup.activity.startActivity(intent);
        } catch (Throwable ignore) {
        }
        // The specific "ShareToPath" event and the generic "Share" event are both sent, each with
        // its own parameter map.
        MobclickAgent.onEvent(BacaApp.getApplication(), "ShareToPath", new PathShareParams(this));
        MobclickAgent.onEvent(BacaApp.getApplication(), "Share", new PathShareEventParams(this));

        Answers.getInstance().logShare(new ShareEvent()
                .putContentType("Path")
                .putContentId(String.valueOf(popup.newsId)));

        // The Firebase call is guarded separately so it cannot block the tracker and dismiss.
        try {
            Bundle params = new Bundle();
            params.putString("ContentId", String.valueOf(popup.newsId));
            params.putString("ContentType", "Path");
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("Share", params);
        } catch (Throwable ignore) {
        }
        AdTracker.track("Share", "ShareToPath", System.currentTimeMillis(), String.valueOf(popup.newsId));
        popup.dismiss();
    }
}
