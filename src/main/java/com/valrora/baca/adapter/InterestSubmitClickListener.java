package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's submit().
 */
class InterestSubmitClickListener extends ClickForwarder {
    InterestSubmitClickListener(NewsListAdapter$ViewHolderInterViewInterest_ViewBinding binding, NewsListAdapter$ViewHolderInterViewInterest target) {
        super(view -> target.submit());
    }
}
