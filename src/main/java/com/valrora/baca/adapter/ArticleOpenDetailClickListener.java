/*
 * DebouncingOnClickListener filters rapid repeat clicks before calling doClick. doClick then calls
 * the holder's openNewsDetail without passing the view.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderArticle_ViewBinding: a tap calls openNewsDetail on the row holder.
 */
class ArticleOpenDetailClickListener extends DebouncingOnClickListener {
    final SearchNewsListAdapter$ViewHolderArticle_ViewBinding binding;
    final SearchNewsListAdapter$ViewHolderArticle target;

    ArticleOpenDetailClickListener(SearchNewsListAdapter$ViewHolderArticle_ViewBinding binding, SearchNewsListAdapter$ViewHolderArticle target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.openNewsDetail();
    }
}
