/*
 * Click handler bound by VideoNewsHomeFragment_ViewBinding that opens category management through
 * the fragment's manageCategory.
 */
package com.valrora.baca.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 编辑分类
 */
class VideoNewsManageCategoryClickListener extends DebouncingOnClickListener {
    final VideoNewsHomeFragment_ViewBinding binding;

    final VideoNewsHomeFragment fragment;

    VideoNewsManageCategoryClickListener(VideoNewsHomeFragment_ViewBinding binding, VideoNewsHomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Being a DebouncingOnClickListener hook, quick repeated taps are filtered before
     * manageCategory runs.
     */
    @Override
    public void doClick(View v) {
        fragment.manageCategory();
    }
}
