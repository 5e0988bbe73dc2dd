/*
 * Share-menu entry in the like-button share popup. It opens the Facebook SDK share dialog with a
 * link card built from the popup's link, subject and news image. It then logs the share to Umeng,
 * Answers, Firebase and the ad tracker and dismisses the popup, reading all its data from
 * SharePopupWindowForClickLikeButton.
 */
package com.valrora.baca.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.facebook.share.model.ShareLinkContent;
import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.model_helper.AdTracker;
import com.valrora.baca.model_helper.ShareApp;
import com.valrora.baca.model_helper.ShareAppRegistry;
import com.umeng.analytics.MobclickAgent;

class FacebookShareButtonListener extends ShareItem {
    final SharePopupWindowForClickLikeButton popup;

    FacebookShareButtonListener(SharePopupWindowForClickLikeButton popup, int iconId, int labelId) {
        super(iconId, labelId);
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Facebook is recorded as a used share app before the dialog opens.
        ShareAppRegistry.markUsed(ShareApp.Facebook);

        // A fixed default icon is used when the article has no image; otherwise the full-size
        // original image URL goes on the card.
        String shareIconUrl = "https://cdn.example/resources/default_share_icon.png";
        if (popup.newsImage != null) {
            shareIconUrl = popup.newsImage.getOriginalUrl();
        }
        Uri imageUri = Uri.parse(shareIconUrl);

        // The title is always the app name. The article subject is the description, and shareLink
        // is the URL the card opens.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentTitle(popup.activity.getString(R.string.app_name))
                .setImageUrl(imageUri)
                .setContentUrl(Uri.parse(popup.shareLink))
                .setContentDescription(popup.shareSubject)
                .build();

        // The dialog is shown with no result callback, so the events below count the attempt, not
        // a finished post.
        com.facebook.share.widget.ShareDialog.show(popup.activity, content);
        MobclickAgent.onEvent(BacaApp.getApplication(), "ShareToFacebook", new FacebookShareButtonParams(this));
        MobclickAgent.onEvent(BacaApp.getApplication(), "Share", new FacebookShareButtonEventParams(this));

        Answers.getInstance().logShare(new ShareEvent()
                .putContentType("Facebook")
                .putContentId(String.valueOf(popup.newsId)));


        // Firebase logging sits in its own catch so any failure there cannot skip the ad tracker
        // call or the dismiss.
        try {
            Bundle params = new Bundle();
            params.putString("ContentId", String.valueOf(popup.newsId));
            params.putString("ContentType", "Facebook");
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("Share", params);
        } catch (Throwable ignore) {
        }
        AdTracker.track("Share", "ShareToFacebook", System.currentTimeMillis(), String.valueOf(popup.newsId));
        popup.dismiss();
    }
}
