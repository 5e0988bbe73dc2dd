package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's hateNews().
 */
class ImageGalleryHateClickListener extends ClickForwarder {
    ImageGalleryHateClickListener(NewsListAdapter$ViewHolderImageGallery_ViewBinding binding, NewsListAdapter$ViewHolderImageGallery target) {
        super(view -> target.hateNews(view));
    }

    ImageGalleryHateClickListener(TrendingNewsListAdapter$ViewHolderImageGallery_ViewBinding binding, TrendingNewsListAdapter$ViewHolderImageGallery target) {
        super(view -> target.hateNews(view));
    }
}
