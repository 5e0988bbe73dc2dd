/*
 * Share-menu entry that copies the popup's share link to the system clipboard as plain text and
 * confirms with a long toast. It then reports the share to Umeng, Answers, Firebase and the ad
 * tracker, and closes the popup.
 */
package com.valrora.baca.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.model_helper.AdTracker;
import com.umeng.analytics.MobclickAgent;

class CopyLinkShareListener extends ShareItem {
    final SharePopupWindow popup;

    CopyLinkShareListener(SharePopupWindow popup, int iconId, int labelId) {
        super(iconId, labelId);
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) BacaApp.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the clipboard content is popup.shareLink.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", popup.shareLink));
        Toast.makeText(BacaApp.getApplication(), R.string.copy_link_success_tip, Toast.LENGTH_LONG).show();
        // Two Umeng events are sent: one specific to copy-link and one generic "Share" event, each
        // with a parameter map built from this listener.
        MobclickAgent.onEvent(BacaApp.getApplication(), "ShareCopyLink", new CopyLinkShareParams(this));
        MobclickAgent.onEvent(BacaApp.getApplication(), "Share", new CopyLinkShareEventParams(this));
        Answers.getInstance().logShare(new ShareEvent()
                .putContentType("CopyLink")
                .putContentId(String.valueOf(popup.newsId)));
        // Catching Throwable means a failing Firebase call, including a missing class or an
        // initialisation error, cannot stop the tracking and dismiss below.
        try {
            Bundle params = new Bundle();
            params.putString("ContentId", String.valueOf(popup.newsId));
            params.putString("ContentType", "CopyLink");
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("Share", params);
        } catch (Throwable ignore) {
        }
        AdTracker.track("Share", "ShareCopyLink", System.currentTimeMillis(), String.valueOf(popup.newsId));
        // The popup is dismissed only after every event has been logged.
        popup.dismiss();
    }
}
