/*
 * A single callback reports a category load's outcome, with all result fields delivered together
 * in one call.
 */
package com.valrora.baca.model_helper;

/**
 * Told on the main thread when a category's news list changed: success, the number of news new
 * to it, the result code, and whether the hot experiment fired.
 */
public interface NewsListListener {
    void onNewsListLoaded(long categoryId, boolean success, int count, int code, boolean hotExp);
}
