package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderImageGallery_ViewBinding: a tap calls openImageNewsDetail on the row holder.
 */
class ImageGalleryDetailListener extends ClickForwarder {
    ImageGalleryDetailListener(SearchNewsListAdapter$ViewHolderImageGallery_ViewBinding binding, SearchNewsListAdapter$ViewHolderImageGallery target) {
        super(view -> target.openImageNewsDetail());
    }
}
