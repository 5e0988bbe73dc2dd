/*
 * Share-menu entry in the like-button popup for sharing through another app. It leaves the sharing
 * itself to the popup's listener, then logs the share to Umeng, Answers, Firebase and the ad
 * tracker and dismisses the popup.
 */
package com.valrora.baca.view;

import android.os.Bundle;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.model_helper.AdTracker;
import com.umeng.analytics.MobclickAgent;

class OtherShareButtonListener extends ShareItem {
    final SharePopupWindowForClickLikeButton popup;

    OtherShareButtonListener(SharePopupWindowForClickLikeButton popup, int iconId, int labelId) {
        super(iconId, labelId);
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, nothing is shared, yet the events below are still logged and the
        // popup still closes.
        if (popup.listener != null) {
            popup.listener.onShareOther();
        }

        // One Umeng event is specific to this target and one is the generic "Share" event; both
        // carry parameter maps built from this listener.
        MobclickAgent.onEvent(BacaApp.getApplication(), "ShareToOther", new OtherShareButtonParams(this));
        MobclickAgent.onEvent(BacaApp.getApplication(), "Share", new OtherShareButtonEventParams(this));

        Answers.getInstance().logShare(new ShareEvent()
                .putContentType("Other")
                .putContentId(String.valueOf(popup.newsId)));


        // Firebase is isolated in its own catch so a failure there cannot skip the tracker call or
        // the dismiss.
        try {
            Bundle params = new Bundle();
            params.putString("ContentId", String.valueOf(popup.newsId));
            params.putString("ContentType", "Other");
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("Share", params);
        } catch (Throwable ignore) {
        }

        AdTracker.track("Share", "ShareToOther", System.currentTimeMillis(), String.valueOf(popup.newsId));
        popup.dismiss();
    }
}
