/*
 * Share-menu entry in the like-button popup that shares to WhatsApp once storage permission is
 * confirmed. Without an article image it starts the prebuilt text intent at once. Otherwise it
 * shows a progress dialog and saves the image so ShareFileCallback can send the text and file
 * together. After starting either path it logs the share to Umeng, Answers, Firebase and the ad
 * tracker and dismisses the popup.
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
import com.valrora.baca.util.BitmapLoader;
import com.valrora.baca.util.NetworkType;
import com.valrora.baca.util.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

class WhatsAppShareListener extends ShareItem {
    final SharePopupWindowForClickLikeButton popup;
    final Intent intent;

    WhatsAppShareListener(SharePopupWindowForClickLikeButton popup, int iconId, int labelId, Intent intent) {
        super(iconId, labelId);
        this.popup = popup;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        // When checkStoragePermission returns false the click does nothing: no share, no event,
        // and the popup stays open.
        if (BitmapLoader.checkStoragePermission(popup.activity)) {
            ShareAppRegistry.markUsed(ShareApp.Whatsapp);
            if (popup.newsImage == null) {
                popup.activity.startActivity(intent);
            } else {
                // The dialog is shown before the save starts; ShareFileCallback or the catch below
                // closes it.
                popup.progressDialog.show();
                try {
                    // The compressed image is used by default and the original replaces it only on
                    // Wi-Fi. For example, on mobile data the getCompressedUrl() file is what gets
                    // saved and shared.
                    String imageUrl = popup.newsImage.getCompressedUrl();
                    if (NetworkType.WIFI.equals(NetworkUtil.getNetworkType())) {
                        imageUrl = popup.newsImage.getOriginalUrl();
                    }
                    // The save target is the cache path for that same URL, and ShareFileCallback
                    // launches the share once the file is ready or falls back.
                    BitmapLoader.saveImage(imageUrl, BitmapLoader.getCachePath(imageUrl, false),
                            new ShareFileCallback(this));
                } catch (Exception e) {
                    // If starting the save throws, only the dialog is closed; no share launches,
                    // but the events below are still logged.
                    try {
                        popup.progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            }
            MobclickAgent.onEvent(BacaApp.getApplication(), "ShareToWhatsApp", new WhatsAppShareParams(this));
            MobclickAgent.onEvent(BacaApp.getApplication(), "Share", new WhatsAppShareEventParams(this));

            Answers.getInstance().logShare(new ShareEvent()
                    .putContentType("Whatsapp")
                    .putContentId(String.valueOf(popup.newsId)));

            // A Throwable from Firebase is swallowed so the tracker call and dismiss still run.
            try {
                Bundle params = new Bundle();
                params.putString("ContentId", String.valueOf(popup.newsId));
                params.putString("ContentType", "Whatsapp");
                com.google.firebase.analytics.FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("Share", params);
            } catch (Throwable ignore) {
            }
            AdTracker.track("Share", "ShareToWhatsApp", System.currentTimeMillis(), String.valueOf(popup.newsId));
            popup.dismiss();
        }
    }
}
