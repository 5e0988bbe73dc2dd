package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding: a tap calls dislikeNews on the row holder.
 */
class FunnyPicDislikeListener extends ClickForwarder {
    FunnyPicDislikeListener(SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, SearchNewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.dislikeNews(view));
    }
}
