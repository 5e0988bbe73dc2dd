package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderVideo_ViewBinding: a tap calls dislikeNews on the row holder.
 */
class SearchVideoDislikeClickListener extends ClickForwarder {
    SearchVideoDislikeClickListener(SearchNewsListAdapter$ViewHolderVideo_ViewBinding binding, SearchNewsListAdapter$ViewHolderVideo target) {
        super(view -> target.dislikeNews(view));
    }
}
