package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderArticle_ViewBinding: a tap calls hateNews on the row holder.
 */
class ArticleHateNewsClickListener extends ClickForwarder {
    ArticleHateNewsClickListener(SearchNewsListAdapter$ViewHolderArticle_ViewBinding binding, SearchNewsListAdapter$ViewHolderArticle target) {
        super(view -> target.hateNews(view));
    }
}
