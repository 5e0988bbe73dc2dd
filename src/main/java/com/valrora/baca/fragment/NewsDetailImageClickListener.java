/*
 * Opens the image viewer for a tapped article image. The gif flag comes from the item's first
 * image, not the tapped URL, and is false when there is no item or the item has no images.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.activity.ImageActivity;
import com.valrora.baca.view.ImageClickListener;

class NewsDetailImageClickListener implements ImageClickListener {
    final NewsDetailFragment fragment;

    NewsDetailImageClickListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageClick(String url) {
        boolean hasGif = fragment.newsItem != null && fragment.newsItem.getImages().size() > 0
                ? fragment.newsItem.getImages().get(0).isGif() : false;

        ImageActivity.start(fragment, url, hasGif);
    }
}
