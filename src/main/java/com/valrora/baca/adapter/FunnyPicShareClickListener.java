package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's shareNews().
 */
class FunnyPicShareClickListener extends ClickForwarder {
    FunnyPicShareClickListener(NewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, NewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.shareNews(view));
    }

    FunnyPicShareClickListener(TrendingNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, TrendingNewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.shareNews(view));
    }
}
