package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by TrendingNewsListAdapter$ViewHolderArticle_ViewBinding: a tap calls openNewsDetail on the row holder.
 */
class OpenDetailClickListener extends ClickForwarder {
    OpenDetailClickListener(TrendingNewsListAdapter$ViewHolderArticle_ViewBinding binding, TrendingNewsListAdapter$ViewHolderArticle target) {
        super(view -> target.openNewsDetail());
    }
}
