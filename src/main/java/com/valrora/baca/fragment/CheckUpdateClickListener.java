package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Settings binding: a click calls onCheckUpdate.
 */
class CheckUpdateClickListener extends ClickForwarder {
    CheckUpdateClickListener(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        super(view -> fragment.onCheckUpdate(view));
    }
}
