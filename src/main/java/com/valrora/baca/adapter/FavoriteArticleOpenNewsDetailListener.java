package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's openNewsDetail.
 */
class FavoriteArticleOpenNewsDetailListener extends ClickForwarder {
    FavoriteArticleOpenNewsDetailListener(FavoriteNewsListAdapter$ViewHolderArticle_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderArticle holder) {
        super(view -> holder.openNewsDetail());
    }
}
