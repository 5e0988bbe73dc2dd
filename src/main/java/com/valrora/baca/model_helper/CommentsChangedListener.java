package com.valrora.baca.model_helper;

/**
 * Another name for CommentChangeListener.
 */
public interface CommentsChangedListener extends CommentChangeListener {
}
