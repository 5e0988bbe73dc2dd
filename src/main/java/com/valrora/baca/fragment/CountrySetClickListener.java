package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Settings binding: a click calls setCountryCode().
 */
class CountrySetClickListener extends ClickForwarder {
    CountrySetClickListener(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        super(view -> fragment.setCountryCode());
    }
}
