package com.valrora.baca.model_helper;

/**
 * Single no-argument callback for a finished category load.
 */
public interface OnCategoryLoadListener {
    void onLoaded();
}
