package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderVideo_ViewBinding: a tap calls commentNews on the row holder.
 */
class SearchVideoCommentClickListener extends ClickForwarder {
    SearchVideoCommentClickListener(SearchNewsListAdapter$ViewHolderVideo_ViewBinding binding, SearchNewsListAdapter$ViewHolderVideo target) {
        super(view -> target.commentNews());
    }
}
