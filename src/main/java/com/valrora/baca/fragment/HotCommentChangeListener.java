/*
 * Whenever the comment source reports a change, the comments are loaded again with the fragment's
 * stored commentQuery; the newsId argument is not checked.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.CommentChangeListener;

/**
 * Loads the hot comments again when a comment is posted on the shown news item.
 */
class HotCommentChangeListener implements CommentChangeListener {
    final NewsDetailFragment fragment;

    HotCommentChangeListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommentDeleted(long newsId) {
        fragment.commentModel.loadComments(fragment.commentQuery);
    }
}
