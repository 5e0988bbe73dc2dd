package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderVideo_ViewBinding: a tap calls openNewsDetail on the row holder.
 */
class SearchVideoContainerClickListener extends ClickForwarder {
    SearchVideoContainerClickListener(SearchNewsListAdapter$ViewHolderVideo_ViewBinding binding, SearchNewsListAdapter$ViewHolderVideo target) {
        super(view -> target.openNewsDetail());
    }
}
