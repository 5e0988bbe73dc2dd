/*
 * Opens a share popup for a news item reported as a result, attached to the main fragment's bottom
 * bar. Results that are not a NewsItem, and a detached fragment, are ignored.
 */
package com.valrora.baca.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.util.EventListener;
import com.valrora.baca.view.SharePopupWindowForClickLikeButton;

import java.util.List;

class ShareItemCallback implements EventListener {

    final MainFragmentForBigIcon fragment;

    ShareItemCallback(MainFragmentForBigIcon fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        if (!(result instanceof NewsItem)) {
            return;
        }

        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        NewsItem item = (NewsItem) result;
        List<NewsImageInfo> images = item.getImages();
        // The first image, if any, becomes the preview. An item with no images passes null.
        NewsImageInfo img = images.size() > 0 ? images.get(0) : null;

        // The share URL is the news id appended to a fixed prefix.
        fragment.likeSharePopup = new SharePopupWindowForClickLikeButton(activity,
                (ViewGroup) fragment.mBottomBar.getParent(),
                item.getNewsId(), item.getTitle(),
                "http://newsportal.example/" + item.getNewsId(),
                img);

        // When the popup closes, the same result is handed back to the fragment's showSharePopup.
        fragment.likeSharePopup.setListener(new SharePopupCloseListener(ShareItemCallback.this, result));
        fragment.likeSharePopup.toggle(fragment.mBottomBar.getRootView());
    }
}
