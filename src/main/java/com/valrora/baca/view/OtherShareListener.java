/*
 * Share-menu entry that opens the system chooser with the popup's share text sent as a plain-text
 * ACTION_SEND intent. It then logs the share to Umeng, Answers, Firebase and the ad tracker and
 * dismisses the popup.
 */
package com.valrora.baca.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.model_helper.AdTracker;
import com.umeng.analytics.MobclickAgent;

class OtherShareListener extends ShareItem {
    final SharePopupWindow popup;

    OtherShareListener(SharePopupWindow popup, int iconId, int labelId) {
        super(iconId, labelId);
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // buildShareText supplies the whole message; no subject or stream extra is added.
        intent.putExtra(Intent.EXTRA_TEXT, popup.buildShareText());
        // The chooser makes the system list every app that accepts text/plain, titled with the
        // share_to string, instead of picking a default app.
        Intent chooser = Intent.createChooser(intent, popup.activity.getString(R.string.share_to));
        popup.activity.startActivity(chooser);

        // Both Umeng events are logged after the chooser starts, so they count opening the
        // chooser, not an actual send.
        MobclickAgent.onEvent(BacaApp.getApplication(), "ShareToOther", new OtherShareParams(this));
        MobclickAgent.onEvent(BacaApp.getApplication(), "Share", new OtherShareEventParams(this));

        Answers.getInstance().logShare(new ShareEvent()
                .putContentType("Other")
                .putContentId(String.valueOf(popup.newsId)));

        // A Throwable from Firebase is swallowed so tracking and dismiss still happen.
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
