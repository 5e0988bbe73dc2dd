/*
 * Back button handler bound by UserCommentHomeFragment_ViewBinding; a click calls the fragment's
 * back method.
 */
package com.valrora.baca.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 返回点击
 */
class UserCommentBackClickListener extends DebouncingOnClickListener {
    final UserCommentHomeFragment_ViewBinding binding;

    final UserCommentHomeFragment fragment;

    UserCommentBackClickListener(UserCommentHomeFragment_ViewBinding binding, UserCommentHomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * doClick is the DebouncingOnClickListener hook, so taps in quick succession are filtered
     * before back runs.
     */
    @Override
    public void doClick(View v) {
        fragment.back();
    }
}
