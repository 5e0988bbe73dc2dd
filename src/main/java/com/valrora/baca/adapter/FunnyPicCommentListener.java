/*
 * A debounced listener for a funny-picture row in search results; each tap that gets through calls
 * viewCommentList on the holder it was built with.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding: a tap calls viewCommentList on the row holder.
 */
class FunnyPicCommentListener extends DebouncingOnClickListener {
    /**
     * Kept alongside the holder; doClick reads only target.
     */
    final SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding;
    final SearchNewsListAdapter$ViewHolderFunnyPic target;

    FunnyPicCommentListener(SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, SearchNewsListAdapter$ViewHolderFunnyPic target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * The tapped view is not passed on; the holder picks whose comments to show.
     */
    @Override
    public void doClick(View view) {
        target.viewCommentList();
    }
}
