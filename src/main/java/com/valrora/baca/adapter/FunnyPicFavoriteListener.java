package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding: a tap calls saveFavorite on the row holder.
 */
class FunnyPicFavoriteListener extends ClickForwarder {
    FunnyPicFavoriteListener(SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, SearchNewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.saveFavorite(view));
    }
}
