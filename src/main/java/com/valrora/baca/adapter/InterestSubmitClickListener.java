/*
 * Sends a tap on the news list's interest submit button to the row holder. Repeat taps in one
 * frame are dropped by the base class.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's submit().
 */
class InterestSubmitClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderInterViewInterest holder;

    InterestSubmitClickListener(NewsListAdapter$ViewHolderInterViewInterest_ViewBinding binding, NewsListAdapter$ViewHolderInterViewInterest target) {
        holder = target;
    }

    @Override
    public void doClick(View view) {
        holder.submit();
    }
}
