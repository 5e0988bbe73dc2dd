/*
 * Forwards a debounced click on the write-comment screen's submit control to
 * WriteCommentFragment.postComment.
 */
package com.valrora.baca.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 提交评论
 */
class WriteCommentSubmitClickListener extends DebouncingOnClickListener {
    final WriteCommentFragment_ViewBinding binding;

    /**
     * The fragment whose postComment runs; the clicked view passed to doClick is not read.
     */
    final WriteCommentFragment fragment;

    WriteCommentSubmitClickListener(WriteCommentFragment_ViewBinding binding, WriteCommentFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Debounced click, so rapid taps post the comment once.
     */
    @Override
    public void doClick(View v) {
        fragment.postComment();
    }
}
