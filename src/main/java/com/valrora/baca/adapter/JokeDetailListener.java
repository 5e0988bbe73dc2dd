package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderJoke_ViewBinding: a tap calls openNewsDetail on the row holder.
 */
class JokeDetailListener extends ClickForwarder {
    JokeDetailListener(SearchNewsListAdapter$ViewHolderJoke_ViewBinding binding, SearchNewsListAdapter$ViewHolderJoke target) {
        super(view -> target.openNewsDetail());
    }
}
