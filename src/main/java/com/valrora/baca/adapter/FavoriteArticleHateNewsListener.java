package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's hateNews.
 */
class FavoriteArticleHateNewsListener extends ClickForwarder {
    FavoriteArticleHateNewsListener(FavoriteNewsListAdapter$ViewHolderArticle_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderArticle holder) {
        super(view -> holder.hateNews(view));
    }
}
