/*
 * Turns a debounced tap on the last-read marker row of a category news list into a call to that
 * row holder's refresh(), which takes no view.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's refresh().
 */
class LastReadRefreshClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderLastRead holder;

    LastReadRefreshClickListener(NewsListAdapter$ViewHolderLastRead_ViewBinding binding, NewsListAdapter$ViewHolderLastRead target) {
        holder = target;
    }

    @Override
    public void doClick(View view) {
        holder.refresh();
    }
}
