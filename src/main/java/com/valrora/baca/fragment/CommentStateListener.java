/*
 * After every comment load, successful or failed, marks the data as ready and redraws the list.
 * Only on failure does it also show a load error. The newsId and loadMode arguments are ignored.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.CommentsLoadListener;
import com.valrora.baca.util.ActivityUtil;

class CommentStateListener implements CommentsLoadListener {
    final NewsCommentListFragment fragment;

    CommentStateListener(NewsCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommentLoaded(long newsId, boolean success, int loadMode) {
        fragment.dataReady = true;
        fragment.updateCommentList();

        if (!success) {
            ActivityUtil.showLoadError();
        }
    }
}
