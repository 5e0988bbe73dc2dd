package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's hateNews.
 */
class FavoriteImageGalleryHateNewsListener extends ClickForwarder {
    FavoriteImageGalleryHateNewsListener(FavoriteNewsListAdapter$ViewHolderImageGallery_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderImageGallery holder) {
        super(view -> holder.hateNews(view));
    }
}
