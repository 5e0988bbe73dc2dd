package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's likeNews().
 */
class JokeLikeClickListener extends ClickForwarder {
    JokeLikeClickListener(NewsListAdapter$ViewHolderJoke_ViewBinding binding, NewsListAdapter$ViewHolderJoke target) {
        super(view -> target.likeNews(view));
    }

    JokeLikeClickListener(TrendingNewsListAdapter$ViewHolderJoke_ViewBinding binding, TrendingNewsListAdapter$ViewHolderJoke target) {
        super(view -> target.likeNews(view));
    }
}
