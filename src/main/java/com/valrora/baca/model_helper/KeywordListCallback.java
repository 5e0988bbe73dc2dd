/*
 * Called once per load for every callback queued on that keyword's running fetch.
 */
package com.valrora.baca.model_helper;

/**
 * The end of a keyword list load: the keyword, success, the number of news added and the result
 * code.
 */
public interface KeywordListCallback {
    void onLoadComplete(String keyword, boolean isSuccess, int totalSize, int loadFinishHint);
}
