package com.valrora.baca.model_helper;

/**
 * Single no-argument callback for a category change.
 */
public interface OnCategoryChangeListener {
    void onChanged();
}
