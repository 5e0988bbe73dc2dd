package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the fragment's interestFinish().
 */
class InterestFinishBClickListener extends ClickForwarder {
    InterestFinishBClickListener(SplashInterviewFragment_ViewBinding binding, SplashInterviewFragment fragment) {
        super(view -> fragment.interestFinish());
    }
}
