package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding: a tap calls shareNews on the row holder.
 */
class FunnyPicShareListener extends ClickForwarder {
    FunnyPicShareListener(SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, SearchNewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.shareNews(view));
    }
}
