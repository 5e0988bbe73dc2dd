package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's commentNews().
 */
class JokeCommentClickListener extends ClickForwarder {
    JokeCommentClickListener(NewsListAdapter$ViewHolderJoke_ViewBinding binding, NewsListAdapter$ViewHolderJoke target) {
        super(view -> target.commentNews());
    }

    JokeCommentClickListener(TrendingNewsListAdapter$ViewHolderJoke_ViewBinding binding, TrendingNewsListAdapter$ViewHolderJoke target) {
        super(view -> target.commentNews());
    }
}
