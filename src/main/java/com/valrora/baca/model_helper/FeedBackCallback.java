/*
 * Implementers can update views in onFeedBackResult without posting to the UI thread.
 */
package com.valrora.baca.model_helper;

/**
 * Result of TextStyleHelper.submitFeedback, on the main thread.
 */
public interface FeedBackCallback {
    void onFeedBackResult(boolean succeeded, int errCode);
}
