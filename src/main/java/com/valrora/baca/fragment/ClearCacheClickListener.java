package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Settings binding: a click calls onClearCacheClick.
 */
class ClearCacheClickListener extends ClickForwarder {
    ClearCacheClickListener(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        super(view -> fragment.onClearCacheClick(view));
    }
}
