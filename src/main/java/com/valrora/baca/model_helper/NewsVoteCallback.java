/*
 * Also receives ignoreNews results; success means the server accepted the request.
 */
package com.valrora.baca.model_helper;

/**
 * The answer to NewsOperation.setLike or setFavorite, on the main thread.
 */
public interface NewsVoteCallback {
    void onVoteResult(long newsId, boolean success);
}
