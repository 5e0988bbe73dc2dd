package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderJoke_ViewBinding: a tap calls commentNews on the row holder.
 */
class JokeCommentListener extends ClickForwarder {
    JokeCommentListener(SearchNewsListAdapter$ViewHolderJoke_ViewBinding binding, SearchNewsListAdapter$ViewHolderJoke target) {
        super(view -> target.commentNews());
    }
}
