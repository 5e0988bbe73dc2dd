package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's viewCommentList().
 */
class FunnyPicCommentClickListener extends ClickForwarder {
    FunnyPicCommentClickListener(NewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, NewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.viewCommentList());
    }

    FunnyPicCommentClickListener(TrendingNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, TrendingNewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.viewCommentList());
    }
}
