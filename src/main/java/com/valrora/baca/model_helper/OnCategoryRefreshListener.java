package com.valrora.baca.model_helper;

/**
 * Single no-argument callback for a category refresh.
 */
public interface OnCategoryRefreshListener {
    void onRefreshed();
}
