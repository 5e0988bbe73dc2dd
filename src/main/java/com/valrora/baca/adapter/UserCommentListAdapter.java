/*
 * Fills a pull-to-refresh list with comment rows, adding to each shared row layout the title of
 * the news it belongs to and two taps. setComments swaps in a new list and the user id the list
 * belongs to, then redraws. getView builds each row through commentRow and then wires the taps. A
 * tap on the row opens the comment list of that comment's news. A tap on the avatar opens the
 * author's own comment home, unless the author is the user whose list this is.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.activity.NewsCommentListActivity;
import com.valrora.baca.activity.OthersCommentHomeActivity;
import com.valrora.baca.fragment.UserCommentListFragment;
import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.model_helper.PersonalNotifyChecker;
import com.valrora.baca.view.pullListView.BacaPullListView;

import java.util.List;

/**
 * A user's comments, or the replies to them, each under the title of its news. A tap opens that
 * news item's comments; a tap on another user's avatar opens that user's comments.
 */
public class UserCommentListAdapter extends CommentRowListAdapter {
    final UserCommentListFragment fragment;
    final PersonalNotifyChecker commentHelper;
    final BacaPullListView listView;
    private String userId;

    public UserCommentListAdapter(UserCommentListFragment fragment, PersonalNotifyChecker commentHelper,
                                  BacaPullListView listView) {
        this.fragment = fragment;
        this.commentHelper = commentHelper;
        this.listView = listView;
    }

    /**
     * Must run before rows for a user are shown, since the avatar tap compares against the userId
     * stored here.
     */
    public void setComments(List<CommentInfo> comments, String userId, boolean isReplyTag) {
        this.comments = comments;
        this.userId = userId;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CommentInfo comment = getItem(position);
        convertView = commentRow(convertView, parent, comment, fragment);
        TextView newsTitle = (TextView) convertView.findViewById(R.id.comment_news_title);
        newsTitle.setText(comment.getNewsTitle());
        // Shown on every bind, so a recycled row view never keeps a hidden title.
        newsTitle.setVisibility(View.VISIBLE);
        // Listeners are set anew on each bind so a recycled view acts on the comment now in it,
        // not the one it showed before.
        convertView.findViewById(R.id.comment_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar of the list owner's own comment does nothing; only other
                // authors open a comment home.
                if (!comment.getUserId().equals(userId)) {
                    OthersCommentHomeActivity.start(fragment, comment.getUserId(), comment.getUserName(), comment.getAvatarUrl());
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsCommentListActivity.start(fragment, comment.getNewsId());
            }
        });
        return convertView;
    }
}
