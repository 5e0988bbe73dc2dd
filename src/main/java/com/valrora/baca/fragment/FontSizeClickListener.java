package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Settings binding: a click calls onSetFontSize().
 */
class FontSizeClickListener extends ClickForwarder {
    FontSizeClickListener(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        super(view -> fragment.onSetFontSize());
    }
}
