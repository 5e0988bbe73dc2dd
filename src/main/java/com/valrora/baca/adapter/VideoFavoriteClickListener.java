package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's saveFavorite().
 */
class VideoFavoriteClickListener extends ClickForwarder {
    VideoFavoriteClickListener(NewsListAdapter$ViewHolderVideo_ViewBinding binding, NewsListAdapter$ViewHolderVideo target) {
        super(view -> target.saveFavorite(view));
    }
}
