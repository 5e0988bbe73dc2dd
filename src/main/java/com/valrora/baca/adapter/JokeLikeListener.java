package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderJoke_ViewBinding: a tap calls likeNews on the row holder.
 */
class JokeLikeListener extends ClickForwarder {
    JokeLikeListener(SearchNewsListAdapter$ViewHolderJoke_ViewBinding binding, SearchNewsListAdapter$ViewHolderJoke target) {
        super(view -> target.likeNews(view));
    }
}
