/*
 * Also called, with success, when a LOAD_MORE is skipped because no page remains.
 */
package com.valrora.baca.model_helper;

/**
 * End of a load of a news item's comments (CommentSession), on the main thread. loadMode is the
 * CommentSession.LOAD_* value of the load.
 */
public interface CommentsLoadListener {
    void onCommentLoaded(long newsId, boolean success, int loadMode);
}
