/*
 * Adapts a ButterKnife debounced click to IgnoreNewsPopup.submit; DebouncingOnClickListener
 * ignores further clicks until the main thread re-enables it, so a quick double tap submits once.
 */
package com.valrora.baca.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by IgnoreNewsPopup_ViewBinding: a tap calls submit on the target.
 */
class IgnoreNewsSubmitListener extends DebouncingOnClickListener {
    final IgnoreNewsPopup_ViewBinding binding;
    final IgnoreNewsPopup target;

    IgnoreNewsSubmitListener(IgnoreNewsPopup_ViewBinding binding, IgnoreNewsPopup target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.submit();
    }
}
