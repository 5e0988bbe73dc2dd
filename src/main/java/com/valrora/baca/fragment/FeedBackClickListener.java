package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Settings binding: a click calls feedBack().
 */
class FeedBackClickListener extends ClickForwarder {
    FeedBackClickListener(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        super(view -> fragment.feedBack());
    }
}
