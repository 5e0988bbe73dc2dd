/*
 * Wheel-dialog callback in settings. Index is the chosen row's position, and the shown name is
 * read back from settingsManager rather than taken from item.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.view.wheelView.common.WheelImageItem;
import com.valrora.baca.view.wheelView.dialog.WheelListDialog;

/**
 * A country picked in settings is stored (by its place in TextStyleHelper's list) and shown.
 */
class CountrySelectListener implements WheelListDialog.OnSelectListener<WheelImageItem> {
    final SettingFragment fragment;

    CountrySelectListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int index, WheelImageItem item) {
        fragment.settingsManager.persistSelectedCountry(index);
        // If no country can be read back after saving, the label keeps its old text.
        if (fragment.settingsManager.getCountry() != null) {
            fragment.mCountryValue.setText(fragment.settingsManager.getCountry().getName());
        }
    }
}
