/*
 * Registered per keyword through NewsListCache.addKeywordListener; the argument names the list
 * that changed.
 */
package com.valrora.baca.model_helper;

/**
 * Told when the news list of a keyword changes.
 */
public interface KeywordChangeListener {
    void onKeywordChanged(String keyword);
}
