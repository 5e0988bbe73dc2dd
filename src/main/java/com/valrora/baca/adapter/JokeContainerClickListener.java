/*
 * Opens the detail of a trending-list joke when its row is tapped. DebouncingOnClickListener keeps
 * a double tap from opening it twice.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by TrendingNewsListAdapter$ViewHolderJoke_ViewBinding: a tap calls openNewsDetail on the row holder.
 */
class JokeContainerClickListener extends DebouncingOnClickListener {
    final TrendingNewsListAdapter$ViewHolderJoke_ViewBinding binding;
    final TrendingNewsListAdapter$ViewHolderJoke target;

    JokeContainerClickListener(TrendingNewsListAdapter$ViewHolderJoke_ViewBinding binding, TrendingNewsListAdapter$ViewHolderJoke target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The holder opens its own bound news, so the tapped view is not passed.
        target.openNewsDetail();
    }
}
