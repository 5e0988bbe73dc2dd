package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.CommentChangeListener;

/**
 * 评论变化且与当前列表匹配时，刷新列表
 */
class UserCommentRefreshListener implements CommentChangeListener {
    final UserCommentListFragment fragment;

    UserCommentRefreshListener(UserCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommentChanged(String userId, boolean isReply) {
        // fragment.userId must be non-null. A null userId fails the match, and isReply must equal
        // isReplyTag.
        if (fragment.userId.equals(userId) && isReply == fragment.isReplyTag) {
            fragment.updateCommentList();
        }
    }
}
