package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's dislikeNews().
 */
class FunnyPicDislikeClickListener extends ClickForwarder {
    FunnyPicDislikeClickListener(NewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, NewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.dislikeNews(view));
    }

    FunnyPicDislikeClickListener(TrendingNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, TrendingNewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.dislikeNews(view));
    }
}
