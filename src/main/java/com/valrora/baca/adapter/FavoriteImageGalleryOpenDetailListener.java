package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's openImageNewsDetail.
 */
class FavoriteImageGalleryOpenDetailListener extends ClickForwarder {
    FavoriteImageGalleryOpenDetailListener(FavoriteNewsListAdapter$ViewHolderImageGallery_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderImageGallery holder) {
        super(view -> holder.openImageNewsDetail());
    }
}
