/*
 * Holds the search-result joke row holder and the binding passed at construction, both final, and
 * passes each debounced tap with its view to shareNews.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderJoke_ViewBinding: a tap calls shareNews on the row holder.
 */
class JokeShareListener extends DebouncingOnClickListener {
    final SearchNewsListAdapter$ViewHolderJoke_ViewBinding binding;
    final SearchNewsListAdapter$ViewHolderJoke target;

    JokeShareListener(SearchNewsListAdapter$ViewHolderJoke_ViewBinding binding, SearchNewsListAdapter$ViewHolderJoke target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is passed on unchanged.
        target.shareNews(view);
    }
}
