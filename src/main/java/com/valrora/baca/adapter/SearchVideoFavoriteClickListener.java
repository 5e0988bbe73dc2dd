package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderVideo_ViewBinding: a tap calls saveFavorite on the row holder.
 */
class SearchVideoFavoriteClickListener extends ClickForwarder {
    SearchVideoFavoriteClickListener(SearchNewsListAdapter$ViewHolderVideo_ViewBinding binding, SearchNewsListAdapter$ViewHolderVideo target) {
        super(view -> target.saveFavorite(view));
    }
}
