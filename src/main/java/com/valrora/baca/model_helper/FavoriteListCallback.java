/*
 * Reports both outcomes through one method, with errCode alongside the succeeded flag.
 */
package com.valrora.baca.model_helper;

/**
 * The end of a favourites load of NewsListCache, on the main thread.
 */
public interface FavoriteListCallback {
    void onNewsLoaded(boolean succeeded, int errCode);
}
