package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's openImageNewsDetail().
 */
class ImageGalleryContainerClickListener extends ClickForwarder {
    ImageGalleryContainerClickListener(NewsListAdapter$ViewHolderImageGallery_ViewBinding binding, NewsListAdapter$ViewHolderImageGallery target) {
        super(view -> target.openImageNewsDetail());
    }

    ImageGalleryContainerClickListener(TrendingNewsListAdapter$ViewHolderImageGallery_ViewBinding binding, TrendingNewsListAdapter$ViewHolderImageGallery target) {
        super(view -> target.openImageNewsDetail());
    }
}
