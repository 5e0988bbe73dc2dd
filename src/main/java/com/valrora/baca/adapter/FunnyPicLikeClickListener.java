package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's likeNews().
 */
class FunnyPicLikeClickListener extends ClickForwarder {
    FunnyPicLikeClickListener(NewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, NewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.likeNews(view));
    }

    FunnyPicLikeClickListener(TrendingNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, TrendingNewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.likeNews(view));
    }
}
