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
 * Share-sheet entry that starts a prebuilt Messenger intent and then reports the share.
 */
class MessengerShareListener extends ShareItem {
    final SharePopupWindow popup;
    final Intent intent;

    MessengerShareListener(SharePopupWindow popup, int iconId, int labelId, Intent intent) {
        super(iconId, labelId);
        this.popup = popup;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        ShareAppRegistry.markUsed(ShareApp.Messenger);
        try {
            popup.activity.startActivity(intent);
        } catch (Throwable ignore) {
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("NewsId", String.valueOf(popup.newsId));
        MobclickAgent.onEvent(BacaApp.getApplication(), "ShareToMessenger", params);
        HashMap<String, String> eventParams = new HashMap<>(params);
        eventParams.put("ShareType", "Messenger");
        MobclickAgent.onEvent(BacaApp.getApplication(), "Share", eventParams);
        Answers.getInstance().logShare(new ShareEvent()
                .putContentType("Messenger")
                .putContentId(String.valueOf(popup.newsId)));
        try {
            Bundle bundle = new Bundle();
            bundle.putString("ContentId", String.valueOf(popup.newsId));
            bundle.putString("ContentType", "Messenger");
            FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("Share", bundle);
        } catch (Throwable ignore) {
        }
        AdTracker.track("Share", "ShareToMessenger", System.currentTimeMillis(), String.valueOf(popup.newsId));
        popup.dismiss();
    }
}
