/*
 * Built per related-news row with its adapter and item. A click picks the screen by item type and
 * starts it from the adapter's fragment, with the item's id, page id and page index.
 */
package com.valrora.baca.adapter;

import android.view.View;

import com.valrora.baca.activity.ImageNewsDetailActivity;
import com.valrora.baca.activity.NewsDetailActivity;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.item.NewsItem;

/**
 * Opens the detail screen of a related news row: image galleries in their own screen, every other
 * type in the standard one.
 */
class RelativeNewsClickListener implements View.OnClickListener {
    final RelativeNewsListAdapter adapter;
    final NewsItem item;

    RelativeNewsClickListener(RelativeNewsListAdapter adapter, NewsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Only ImageGallery uses the image screen. Both calls pass -3 as the second argument, and
        // the standard screen also gets an extra 0.
        if (ItemType.ImageGallery.equals(item.getType())) {
            ImageNewsDetailActivity.start(adapter.fragment, item.getNewsId(), -3, item.getPageId(), item.getPageIndex());
        } else {
            NewsDetailActivity.start(adapter.fragment, item.getNewsId(), -3, 0, item.getPageId(), item.getPageIndex());
        }
    }
}
