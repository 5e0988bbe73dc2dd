/*
 * Fills the detail page's hot comment list when hot comments arrive for the shown news. A
 * different news id, an empty list, a null adapter or a null more-comments view changes nothing,
 * so the data is set only when that view exists.
 */
package com.valrora.baca.fragment;

import android.view.View;

import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.model_helper.HotCommentsListener;

import java.util.List;

class HotCommentLoadListener implements HotCommentsListener {
    final NewsDetailFragment fragment;

    HotCommentLoadListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHotCommentsLoaded(long newsId) {
        if (newsId == fragment.newsId) {
            List<CommentInfo> comments = fragment.commentModel.getComments();
            if (fragment.hotCommentAdapter != null && comments.size() > 0) {
                if (fragment.mClickToMoreComment != null) {
                    // The link shows only when the count is above 4. For example, 5 shows it and 4
                    // hides it.
                    if (fragment.newsItem != null && fragment.newsItem.getCommentCount() > 4)
                        fragment.mClickToMoreComment.setVisibility(View.VISIBLE);
                    else fragment.mClickToMoreComment.setVisibility(View.GONE);

                    fragment.hotCommentAdapter.setData(comments);
                }
            }
        }
    }
}
