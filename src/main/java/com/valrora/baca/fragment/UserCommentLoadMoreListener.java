/*
 * Pull-list listener for the user comment list. A pull-to-refresh asks commentHelper to refresh
 * with a UserCommentLoadCallback, which reports back to this listener's fragment.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.view.pullListView.PullListViewListener;

/**
 * 刷新
 */
class UserCommentLoadMoreListener implements PullListViewListener {
    final UserCommentListFragment fragment;

    UserCommentLoadMoreListener(UserCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.commentHelper.refreshComments(new UserCommentLoadCallback(this));
    }

    @Override
    public void onLoadMore() {
    }
}
