package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderVideo_ViewBinding: a tap calls hateNews on the row holder.
 */
class SearchVideoHateIconClickListener extends ClickForwarder {
    SearchVideoHateIconClickListener(SearchNewsListAdapter$ViewHolderVideo_ViewBinding binding, SearchNewsListAdapter$ViewHolderVideo target) {
        super(view -> target.hateNews(view));
    }
}
