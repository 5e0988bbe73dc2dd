package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderJoke_ViewBinding: a tap calls dislikeNews on the row holder.
 */
class JokeDislikeListener extends ClickForwarder {
    JokeDislikeListener(SearchNewsListAdapter$ViewHolderJoke_ViewBinding binding, SearchNewsListAdapter$ViewHolderJoke target) {
        super(view -> target.dislikeNews(view));
    }
}
