/*
 * Click handler bound by VideoNewsHomeFragment_ViewBinding that starts a search through the
 * fragment's search method.
 */
package com.valrora.baca.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 搜索
 */
class VideoNewsSearchClickListener extends DebouncingOnClickListener {
    final VideoNewsHomeFragment_ViewBinding binding;

    final VideoNewsHomeFragment fragment;

    VideoNewsSearchClickListener(VideoNewsHomeFragment_ViewBinding binding, VideoNewsHomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * As a DebouncingOnClickListener hook, quick repeated taps are filtered before search runs.
     */
    @Override
    public void doClick(View v) {
        fragment.search();
    }
}
