package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderArticle_ViewBinding: a tap calls openNewsDetail on the row holder.
 */
class ArticleOpenDetailClickListener extends ClickForwarder {
    ArticleOpenDetailClickListener(SearchNewsListAdapter$ViewHolderArticle_ViewBinding binding, SearchNewsListAdapter$ViewHolderArticle target) {
        super(view -> target.openNewsDetail());
    }
}
