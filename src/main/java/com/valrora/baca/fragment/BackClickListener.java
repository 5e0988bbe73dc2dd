package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Settings binding: a click calls back().
 */
class BackClickListener extends ClickForwarder {
    BackClickListener(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        super(view -> fragment.back());
    }
}
