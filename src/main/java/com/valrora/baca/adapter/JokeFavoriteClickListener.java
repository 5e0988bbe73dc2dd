package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's saveFavorite().
 */
class JokeFavoriteClickListener extends ClickForwarder {
    JokeFavoriteClickListener(NewsListAdapter$ViewHolderJoke_ViewBinding binding, NewsListAdapter$ViewHolderJoke target) {
        super(view -> target.saveFavorite(view));
    }

    JokeFavoriteClickListener(TrendingNewsListAdapter$ViewHolderJoke_ViewBinding binding, TrendingNewsListAdapter$ViewHolderJoke target) {
        super(view -> target.saveFavorite(view));
    }
}
