package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding: a tap calls openNewsDetail on the row holder.
 */
class FunnyPicDetailListener extends ClickForwarder {
    FunnyPicDetailListener(SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, SearchNewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.openNewsDetail());
    }
}
