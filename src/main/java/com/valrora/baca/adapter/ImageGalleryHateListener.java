package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderImageGallery_ViewBinding: a tap calls hateNews on the row holder.
 */
class ImageGalleryHateListener extends ClickForwarder {
    ImageGalleryHateListener(SearchNewsListAdapter$ViewHolderImageGallery_ViewBinding binding, SearchNewsListAdapter$ViewHolderImageGallery target) {
        super(view -> target.hateNews(view));
    }
}
