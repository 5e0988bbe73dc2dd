/*
 * Carries only the news id, not the comments themselves.
 */
package com.valrora.baca.model_helper;

/**
 * A news item's hot comments have loaded (CommentSession.LOAD_HOT), on the main thread.
 */
public interface HotCommentsListener {
    void onHotCommentsLoaded(long newsId);
}
