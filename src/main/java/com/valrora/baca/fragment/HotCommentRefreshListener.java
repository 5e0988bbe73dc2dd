/*
 * Updates the hot comment section after a comment load. It skips failed loads and loads that
 * finish after the fragment is no longer alive. The newsId and type are not checked.
 */
package com.valrora.baca.fragment;

import android.view.View;

import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.model_helper.CommentsLoadListener;
import com.valrora.baca.util.ActivityUtil;

import java.util.List;

class HotCommentRefreshListener implements CommentsLoadListener {
    final NewsDetailFragment fragment;

    HotCommentRefreshListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommentLoaded(long newsId, boolean success, int type) {
        if (ActivityUtil.isFragmentAlive(fragment) && success) {
            // The container is shown first and hidden again only in the middle branch below.
            fragment.mHotCommentContainer.setVisibility(View.VISIBLE);
            List<CommentInfo> comments = fragment.commentModel.getComments();
            if (comments.size() > 0) {
                // The more-comments link needs more than 4 comments on the item. For example, 5
                // shows it and 4 hides it.
                if (fragment.newsItem != null && fragment.newsItem.getCommentCount() > 4)
                    fragment.mClickToMoreComment.setVisibility(View.VISIBLE);
                else
                    fragment.mClickToMoreComment.setVisibility(View.GONE);
                fragment.hotCommentAdapter.setData(comments);
                fragment.mHotCommentNoCommentHint.setVisibility(View.GONE);
            } else if (fragment.newsItem != null && fragment.newsItem.getCommentCount() > 0) {
                fragment.mHotCommentContainer.setVisibility(View.GONE);
            } else {
                // A count of 0, or no item, shows the no-comment hint.
                fragment.mHotCommentNoCommentHint.setVisibility(View.VISIBLE);
            }
        }
    }
}
