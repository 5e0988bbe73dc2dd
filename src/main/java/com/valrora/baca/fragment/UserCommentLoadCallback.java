/*
 * Result callback for a pull-to-refresh started by UserCommentLoadMoreListener. It redraws the
 * comment list, ends the loading state and shows the network error notice on failure.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.CommentLoadCallback;
import com.valrora.baca.util.ActivityUtil;

/**
 * 获取评论的返回结果
 */
class UserCommentLoadCallback implements CommentLoadCallback {
    final UserCommentLoadMoreListener listener;

    UserCommentLoadCallback(UserCommentLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadComplete(String userId, boolean isRefresh, boolean isSuccess, int loadType) {
        // Unlike UserCommentListCallback, this does not switch between the list and the empty
        // view.
        listener.fragment.updateCommentList();
        listener.fragment.mCommentListView.finishLoading();
        if (!isSuccess) {
            ActivityUtil.showNetworkError();
        }
    }
}
