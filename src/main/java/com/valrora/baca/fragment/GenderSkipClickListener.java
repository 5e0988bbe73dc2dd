package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the fragment's skip().
 */
class GenderSkipClickListener extends ClickForwarder {
    GenderSkipClickListener(SplashInterviewFragment_ViewBinding binding, SplashInterviewFragment fragment) {
        super(view -> fragment.skip());
    }
}
