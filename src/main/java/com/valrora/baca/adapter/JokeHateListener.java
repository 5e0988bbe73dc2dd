package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderJoke_ViewBinding: a tap calls hateNews on the row holder.
 */
class JokeHateListener extends ClickForwarder {
    JokeHateListener(SearchNewsListAdapter$ViewHolderJoke_ViewBinding binding, SearchNewsListAdapter$ViewHolderJoke target) {
        super(view -> target.hateNews(view));
    }
}
