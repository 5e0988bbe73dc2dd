/*
 * Click handler for the interview's age step, bound by SplashInterviewFragment_ViewBinding. The
 * debouncing base ignores a second tap that arrives before its reset, so ageNext() runs once per
 * quick double tap.
 */
package com.valrora.baca.fragment;

import android.view.View;

/**
 * Forwards a click to the fragment's ageNext().
 */
class AgeNextClickListener extends butterknife.internal.DebouncingOnClickListener {
    final SplashInterviewFragment_ViewBinding binding;

    final SplashInterviewFragment fragment;

    AgeNextClickListener(SplashInterviewFragment_ViewBinding binding, SplashInterviewFragment fragment) {
        this.binding = binding;

        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.ageNext();
    }
}
