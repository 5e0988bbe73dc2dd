package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by TrendingNewsListAdapter$ViewHolderArticle_ViewBinding: a tap calls hateNews on the row holder.
 */
class HateClickListener extends ClickForwarder {
    HateClickListener(TrendingNewsListAdapter$ViewHolderArticle_ViewBinding binding, TrendingNewsListAdapter$ViewHolderArticle target) {
        super(view -> target.hateNews(view));
    }
}
