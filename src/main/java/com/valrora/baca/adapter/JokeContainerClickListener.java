package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by TrendingNewsListAdapter$ViewHolderJoke_ViewBinding: a tap calls openNewsDetail on the row holder.
 */
class JokeContainerClickListener extends ClickForwarder {
    JokeContainerClickListener(TrendingNewsListAdapter$ViewHolderJoke_ViewBinding binding, TrendingNewsListAdapter$ViewHolderJoke target) {
        super(view -> target.openNewsDetail());
    }
}
