package com.valrora.baca.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by NewsDetailFragment_ViewBinding: a tap calls likeNews on the fragment.
 */
class LikeClickListener extends DebouncingOnClickListener {
    final NewsDetailFragment_ViewBinding binding;
    final NewsDetailFragment fragment;

    LikeClickListener(NewsDetailFragment_ViewBinding binding, NewsDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.likeNews();
    }
}
