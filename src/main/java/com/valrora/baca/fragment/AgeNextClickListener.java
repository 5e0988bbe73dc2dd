package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the fragment's ageNext().
 */
class AgeNextClickListener extends ClickForwarder {
    AgeNextClickListener(SplashInterviewFragment_ViewBinding binding, SplashInterviewFragment fragment) {
        super(view -> fragment.ageNext());
    }
}
