package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's openNewsDetail().
 */
class JokeDetailClickListener extends ClickForwarder {
    JokeDetailClickListener(NewsListAdapter$ViewHolderJoke_ViewBinding binding, NewsListAdapter$ViewHolderJoke target) {
        super(view -> target.openNewsDetail());
    }
}
