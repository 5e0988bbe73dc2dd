/*
 * Called with the item picked in the font-size wheel; item values are integer strings, and they
 * are compared as text with the stored size.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.activity.MainActivity;
import com.valrora.baca.adapter.FontSizeItem;
import com.valrora.baca.view.wheelView.dialog.WheelPickerDialog;

/**
 * A font size picked in settings is stored, and the main screen restarts to show it.
 */
class FontSizeSelectListener implements WheelPickerDialog.OnSelectListener<FontSizeItem> {
    final SettingFragment fragment;

    FontSizeSelectListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(FontSizeItem item) {
        // A null pick, or the size already stored (for example value "2" while getFontSize() is
        // 2), ends here, so picking the same size causes no restart.
        if (item == null || item.getValue().equals("" + fragment.settingsManager.getFontSize())) {
            return;
        }
        fragment.settingsManager.setFontSize(Integer.parseInt(item.getValue()));
        fragment.mFontSizeValue.setText(item.getLabel());
        // The size is stored before the restart, so the restarted screen reads the new value.
        MainActivity.startWithFontSizeChanged(fragment);
    }
}
