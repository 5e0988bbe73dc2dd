package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Settings binding: a click calls showPrivacy().
 */
class PrivacyClickListener extends ClickForwarder {
    PrivacyClickListener(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        super(view -> fragment.showPrivacy());
    }
}
