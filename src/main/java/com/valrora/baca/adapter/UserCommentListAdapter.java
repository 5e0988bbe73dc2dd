package com.valrora.baca.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.activity.NewsCommentListActivity;
import com.valrora.baca.activity.OthersCommentHomeActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.fragment.UserCommentListFragment;
import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.model_helper.PersonalNotifyChecker;
import com.valrora.baca.view.pullListView.BacaPullListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's comments, or the replies to them, each under the title of its news. A tap opens that
 * news item's comments; a tap on another user's avatar opens that user's comments.
 */
public class UserCommentListAdapter extends BaseAdapter {
    final UserCommentListFragment fragment;
    final PersonalNotifyChecker commentHelper;
    final BacaPullListView listView;
    private List<CommentInfo> comments = new ArrayList<>();
    private String userId;
    private final ImageCache imageCache = ImageCache.getInstance();

    public UserCommentListAdapter(UserCommentListFragment fragment, PersonalNotifyChecker commentHelper,
                                  BacaPullListView listView) {
        this.fragment = fragment;
        this.commentHelper = commentHelper;
        this.listView = listView;
    }

    public void setComments(List<CommentInfo> comments, String userId, boolean isReplyTag) {
        this.comments = comments;
        this.userId = userId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public CommentInfo getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(BacaApp.getApplication()).inflate(R.layout.item_news_comment, parent, false);
        }
        final CommentInfo comment = getItem(position);
        NewsCommentListAdapter.bindComment(convertView, comment, imageCache, fragment);
        TextView newsTitle = (TextView) convertView.findViewById(R.id.comment_news_title);
        newsTitle.setText(comment.getNewsTitle());
        newsTitle.setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.comment_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
