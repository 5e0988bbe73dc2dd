/*
 * Reloads the comment list after a comment is deleted, but only when the deleted comment's news id
 * equals the fragment's newsId. Deletions for other news are ignored.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.CommentsChangedListener;

class CommentRefreshListener implements CommentsChangedListener {
    final NewsCommentListFragment fragment;

    CommentRefreshListener(NewsCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommentDeleted(long newsId) {
        if (newsId == fragment.newsId) {
            fragment.refreshComments();
        }
    }
}
