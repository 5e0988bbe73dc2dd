/*
 * Opens the given news item from the detail page. Gallery items go to the image news detail screen
 * and all other types go to the standard detail screen. Both receive the item's id, page id and
 * page index, plus the same -3 as the second argument.
 */
package com.valrora.baca.fragment;

import android.view.View;

import com.valrora.baca.activity.ImageNewsDetailActivity;
import com.valrora.baca.activity.NewsDetailActivity;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.item.NewsItem;

class NewsOpenClickListener implements View.OnClickListener {
    final NewsDetailFragment fragment;
    final NewsItem item;

    NewsOpenClickListener(NewsDetailFragment fragment, NewsItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (item.getType().equals(ItemType.ImageGallery)) {
            ImageNewsDetailActivity.start(fragment, item.getNewsId(), -3,
                    item.getPageId(), item.getPageIndex());
        } else {
            // The standard screen takes one more argument, passed here as 0.
            NewsDetailActivity.start(fragment, item.getNewsId(), -3, 0,
                    item.getPageId(), item.getPageIndex());
        }
    }
}
