/*
 * Both methods default to doing nothing, so an implementation overrides only the one it needs.
 * onCommentDeleted is the signal for any change to a news item's list, a new comment included.
 */
package com.valrora.baca.model_helper;

/**
 * Hears that a comment list changed: a news item's list (CommentSession, onCommentDeleted with its
 * news id) or a user's list (PersonalNotifyChecker, onCommentChanged with the user id and whether
 * it is the list of replies). Listeners override the one they need.
 */
public interface CommentChangeListener {
    default void onCommentChanged(String userId, boolean isReply) {
    }

    default void onCommentDeleted(long newsId) {
    }
}
