/*
 * Opens the image detail for a gallery row of the main or trending news list. The debouncing base
 * class keeps a quick double tap from opening it twice in one frame.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's openImageNewsDetail().
 */
class ImageGalleryContainerClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderImageGallery holder;
    final TrendingNewsListAdapter$ViewHolderImageGallery trendingHolder;

    ImageGalleryContainerClickListener(NewsListAdapter$ViewHolderImageGallery_ViewBinding binding, NewsListAdapter$ViewHolderImageGallery target) {
        holder = target;
        trendingHolder = null;
    }

    ImageGalleryContainerClickListener(TrendingNewsListAdapter$ViewHolderImageGallery_ViewBinding binding, TrendingNewsListAdapter$ViewHolderImageGallery target) {
        holder = null;
        trendingHolder = target;
    }

    @Override
    public void doClick(View view) {
        // Each constructor sets one holder and leaves the other null, so a null holder means a
        // trending-list row.
        if (holder != null) {
            holder.openImageNewsDetail();
        } else {
            trendingHolder.openImageNewsDetail();
        }
    }
}
