/*
 * Carries no success flag or data, only the end of the load.
 */
package com.valrora.baca.model_helper;

/**
 * Called once when a favourites load of NewsListCache is over.
 */
interface Callback {
    void onComplete();
}
