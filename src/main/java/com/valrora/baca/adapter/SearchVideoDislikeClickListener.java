/*
 * Bridges a debounced tap on a video row's dislike control to the row holder, which owns the vote
 * logic.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderVideo_ViewBinding: a tap calls dislikeNews on the row holder.
 */
class SearchVideoDislikeClickListener extends DebouncingOnClickListener {
    final SearchNewsListAdapter$ViewHolderVideo_ViewBinding binding;
    final SearchNewsListAdapter$ViewHolderVideo target;

    SearchVideoDislikeClickListener(SearchNewsListAdapter$ViewHolderVideo_ViewBinding binding, SearchNewsListAdapter$ViewHolderVideo target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is handed on, so dislikeNews receives the exact control that was
        // pressed.
        target.dislikeNews(view);
    }
}
