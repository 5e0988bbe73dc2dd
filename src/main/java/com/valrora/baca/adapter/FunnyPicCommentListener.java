package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding: a tap calls viewCommentList on the row holder.
 */
class FunnyPicCommentListener extends ClickForwarder {
    FunnyPicCommentListener(SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, SearchNewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.viewCommentList());
    }
}
