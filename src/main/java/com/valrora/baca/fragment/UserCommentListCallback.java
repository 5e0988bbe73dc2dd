/*
 * Finishes a user comment list load. It stops the list's loading state and shows either the list
 * or the empty view, depending on whether commentHelper holds any comments. It then redraws the
 * list and shows the network error notice if the load failed.
 */
package com.valrora.baca.fragment;

import android.view.View;

import com.valrora.baca.model_helper.CommentLoadCallback;
import com.valrora.baca.util.ActivityUtil;

/**
 * 加载完成
 */
class UserCommentListCallback implements CommentLoadCallback {
    final UserCommentListFragment fragment;

    UserCommentListCallback(UserCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadComplete(String userId, boolean isRefresh, boolean isSuccess, int loadType) {
        fragment.mCommentListView.finishLoading();
        // Visibility follows the comments the helper holds, not isSuccess, so a failed load still
        // shows any comments already held.
        if (fragment.commentHelper.getComments().size() > 0) {
            fragment.mCommentListView.setVisibility(View.VISIBLE);
            fragment.mNoCommentView.setVisibility(View.GONE);
        } else {
            fragment.mCommentListView.setVisibility(View.GONE);
            fragment.mNoCommentView.setVisibility(View.VISIBLE);
        }
        fragment.updateCommentList();
        if(!isSuccess){
            ActivityUtil.showNetworkError();
        }
    }
}
