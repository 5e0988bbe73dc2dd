/*
 * A Butter Knife debounced click handler that passes a tap on the comment list's back control to
 * the fragment's back method. The stored binding is not used by the click.
 */
package com.valrora.baca.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentBackClickAction extends DebouncingOnClickListener {
    final NewsCommentListFragment_ViewBinding binding;
    final NewsCommentListFragment fragment;

    CommentBackClickAction(NewsCommentListFragment_ViewBinding binding, NewsCommentListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.back();
    }
}
