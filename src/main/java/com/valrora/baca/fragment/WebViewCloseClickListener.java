/*
 * Close button handler bound by WebViewFragment_ViewBinding; a click calls the fragment's close
 * method, with quick repeated taps filtered by the debouncing base class.
 */
package com.valrora.baca.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 关闭
 */
class WebViewCloseClickListener extends DebouncingOnClickListener {
    final WebViewFragment_ViewBinding binding;

    final WebViewFragment fragment;

    WebViewCloseClickListener(WebViewFragment_ViewBinding binding, WebViewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.close();
    }
}
