package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding: a tap calls hateNews on the row holder.
 */
class FunnyPicHateListener extends ClickForwarder {
    FunnyPicHateListener(SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, SearchNewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.hateNews(view));
    }
}
