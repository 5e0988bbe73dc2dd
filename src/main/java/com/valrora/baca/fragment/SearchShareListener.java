/*
 * Opens a share popup for a news item passed as an event payload from the search results. It
 * builds the share link from the item's news id, uses the first image when there is one, and shows
 * the popup at the bottom-start corner of the container's root view.
 */
package com.valrora.baca.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;

import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.util.EventListener;
import com.valrora.baca.view.SharePopupWindow;

import java.util.List;

/**
 * Opens the share popup for a search result row's news (its share button, or an accepted like).
 */
class SearchShareListener implements EventListener {

    final SearchNewsFragment fragment;

    SearchShareListener(SearchNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object data) {
        FragmentActivity activity = fragment.getActivity();
        // Payloads that are not NewsItem, and a detached fragment with a null activity, are
        // ignored, because the popup needs an activity.
        if (data instanceof NewsItem && activity != null) {
            NewsItem item = (NewsItem) data;
            List<NewsImageInfo> images = item.getImages();
            SharePopupWindow popup = new SharePopupWindow(activity, fragment.mContainer, item.getNewsId(), item.getTitle(),
                    "http://baca.co.id/" + item.getNewsId(), images.size() > 0 ? images.get(0) : null);
            popup.showAtLocation(fragment.mContainer.getRootView(), Gravity.START | Gravity.BOTTOM, 0, 0);
        }
    }
}
