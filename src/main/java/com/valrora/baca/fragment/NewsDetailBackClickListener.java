package com.valrora.baca.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by NewsDetailFragment_ViewBinding: a tap calls back on the fragment.
 */
class NewsDetailBackClickListener extends DebouncingOnClickListener {
    final NewsDetailFragment_ViewBinding binding;
    final NewsDetailFragment fragment;

    NewsDetailBackClickListener(NewsDetailFragment_ViewBinding binding, NewsDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.back();
    }
}
