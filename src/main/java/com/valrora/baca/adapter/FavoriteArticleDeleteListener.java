package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's delete.
 */
class FavoriteArticleDeleteListener extends ClickForwarder {
    FavoriteArticleDeleteListener(FavoriteNewsListAdapter$ViewHolderArticle_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderArticle holder) {
        super(view -> holder.delete());
    }
}
