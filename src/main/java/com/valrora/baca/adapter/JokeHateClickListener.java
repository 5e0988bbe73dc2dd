package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's hateNews().
 */
class JokeHateClickListener extends ClickForwarder {
    JokeHateClickListener(NewsListAdapter$ViewHolderJoke_ViewBinding binding, NewsListAdapter$ViewHolderJoke target) {
        super(view -> target.hateNews(view));
    }

    JokeHateClickListener(TrendingNewsListAdapter$ViewHolderJoke_ViewBinding binding, TrendingNewsListAdapter$ViewHolderJoke target) {
        super(view -> target.hateNews(view));
    }
}
