package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's hateNews.
 */
class FavoriteVideoHateNewsListener extends ClickForwarder {
    FavoriteVideoHateNewsListener(FavoriteNewsListAdapter$ViewHolderVideo_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderVideo holder) {
        super(view -> holder.hateNews(view));
    }
}
