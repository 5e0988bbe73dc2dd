/*
 * Opens the detail of a main-list joke row when it is tapped. Unlike its siblings, it has no
 * trending-list form.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's openNewsDetail().
 */
class JokeDetailClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderJoke holder;

    JokeDetailClickListener(NewsListAdapter$ViewHolderJoke_ViewBinding binding, NewsListAdapter$ViewHolderJoke target) {
        holder = target;
    }

    @Override
    public void doClick(View view) {
        holder.openNewsDetail();
    }
}
