package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the fragment's genderNext().
 */
class GenderNextClickListener extends ClickForwarder {
    GenderNextClickListener(SplashInterviewFragment_ViewBinding binding, SplashInterviewFragment fragment) {
        super(view -> fragment.genderNext());
    }
}
