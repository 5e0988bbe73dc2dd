/*
 * Bridges a debounced tap on a trending grid cell to its holder, using only references fixed at
 * construction.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by TrendingGridAdapter$ViewHolderTrending_ViewBinding: a tap calls openNewsDetail on the row holder.
 */
class TrendingClickListener extends DebouncingOnClickListener {
    final TrendingGridAdapter$ViewHolderTrending_ViewBinding binding;
    final TrendingGridAdapter$ViewHolderTrending target;

    TrendingClickListener(TrendingGridAdapter$ViewHolderTrending_ViewBinding binding, TrendingGridAdapter$ViewHolderTrending target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Takes no view argument; a quick double tap reaches openNewsDetail once.
        target.openNewsDetail();
    }
}
