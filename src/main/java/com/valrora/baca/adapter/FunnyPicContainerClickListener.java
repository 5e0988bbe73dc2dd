package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's openNewsDetail().
 */
class FunnyPicContainerClickListener extends ClickForwarder {
    FunnyPicContainerClickListener(NewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, NewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.openNewsDetail());
    }

    FunnyPicContainerClickListener(TrendingNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, TrendingNewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.openNewsDetail());
    }
}
