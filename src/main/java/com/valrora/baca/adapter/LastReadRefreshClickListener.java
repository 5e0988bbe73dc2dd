package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's refresh().
 */
class LastReadRefreshClickListener extends ClickForwarder {
    LastReadRefreshClickListener(NewsListAdapter$ViewHolderLastRead_ViewBinding binding, NewsListAdapter$ViewHolderLastRead target) {
        super(view -> target.refresh());
    }
}
