/*
 * Bridges a debounced tap on a video row's share control to the row holder.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderVideo_ViewBinding: a tap calls shareNews on the row holder.
 */
class SearchVideoShareClickListener extends DebouncingOnClickListener {
    final SearchNewsListAdapter$ViewHolderVideo_ViewBinding binding;
    final SearchNewsListAdapter$ViewHolderVideo target;

    SearchVideoShareClickListener(SearchNewsListAdapter$ViewHolderVideo_ViewBinding binding, SearchNewsListAdapter$ViewHolderVideo target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The tapped view goes along, so shareNews knows which control was pressed; a double tap
        // shares once.
        target.shareNews(view);
    }
}
