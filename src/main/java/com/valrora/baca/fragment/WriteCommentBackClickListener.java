/*
 * Back button handler bound by WriteCommentFragment_ViewBinding; a click calls the fragment's back
 * method, with quick repeated taps filtered by the debouncing base class.
 */
package com.valrora.baca.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 回退
 */
class WriteCommentBackClickListener extends DebouncingOnClickListener {
    final WriteCommentFragment_ViewBinding binding;

    final WriteCommentFragment fragment;

    WriteCommentBackClickListener(WriteCommentFragment_ViewBinding binding, WriteCommentFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.back();
    }
}
