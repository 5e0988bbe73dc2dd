/*
 * A debounced click listener that forwards a click on the comment list screen to the fragment's
 * writeComment.
 */
package com.valrora.baca.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced the same way, with the same target as CommentWriteClickAction: a burst of taps calls
 * writeComment once.
 */
class NoCommentHintClickAction extends DebouncingOnClickListener {
    final NewsCommentListFragment_ViewBinding binding;
    final NewsCommentListFragment fragment;

    NoCommentHintClickAction(NewsCommentListFragment_ViewBinding binding, NewsCommentListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored, so any view this listener is attached to leads to the same
        // call.
        fragment.writeComment();
    }
}
