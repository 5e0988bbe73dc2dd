/*
 * Opens the save-image popup when a non-empty image URL is reported from the article.
 */
package com.valrora.baca.fragment;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.valrora.baca.util.EventListener;
import com.valrora.baca.view.SaveImagePopupWindow;

class NewsImageSaveCallback implements EventListener {
    final NewsDetailFragment fragment;

    NewsImageSaveCallback(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        FragmentActivity activity = fragment.getActivity();
        // A null activity means the fragment is detached, so no popup can be built.
        if (activity == null)
            return;

        // The result must be a String, or the cast throws.
        String url = (String) result;
        if (!TextUtils.isEmpty(url)) {
            // The popup is stored on the fragment. Its save action keeps this callback so that it
            // can reach the fragment when the user chooses to save.
            fragment.saveImagePopup = new SaveImagePopupWindow(activity,
                    new SaveImageDialogAction(NewsImageSaveCallback.this, url));
            fragment.saveImagePopup.toggle(fragment.mActionBar.getRootView());
        }
    }
}
