/*
 * Carries no argument, so listeners re-read the favourites themselves.
 */
package com.valrora.baca.model_helper;

/**
 * Told when the favourites of NewsListCache change.
 */
public interface ChangeListener {
    void onDataChanged();
}
