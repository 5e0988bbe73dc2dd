package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.activity.OthersCommentHomeActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.model_helper.CommentSession;
import com.valrora.baca.util.DateUtil;
import com.valrora.baca.view.CommentActionPopup;
import com.valrora.baca.view.pullListView.BacaPullListView;
import com.valrora.baca.view.pullListView.PullListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of one news item. A tap on a comment opens its action popup (like, reply); a tap on
 * the avatar opens that user's comments. In a pull list, pulling refreshes the session and
 * reaching the end loads its next page.
 */
public class NewsCommentListAdapter extends BaseAdapter implements PullListViewListener {
    final Fragment fragment;
    final long newsId;
    final ListView listView;
    final CommentSession session;
    private List<CommentInfo> comments = new ArrayList<>();
    private final ImageCache imageCache = ImageCache.getInstance();

    public NewsCommentListAdapter(Fragment fragment, long newsId, ListView listView, CommentSession session) {
        this.fragment = fragment;
        this.newsId = newsId;
        this.listView = listView;
        this.session = session;
        if (listView instanceof BacaPullListView) {
            ((BacaPullListView) listView).setBacaOnListViewListener(this);
        }
    }

    public void setComments(List<CommentInfo> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public void setData(List<CommentInfo> comments) {
        setComments(comments);
    }

    @Override
    public void onRefresh() {
        session.refreshComments();
    }

    @Override
    public void onLoadMore() {
        if (session.hasMore() && !session.isLoading()) {
            ((BacaPullListView) listView).showLoadingFooter();
            session.loadMore();
        }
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
        bindComment(convertView, comment, imageCache, fragment);
        convertView.findViewById(R.id.comment_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OthersCommentHomeActivity.start(fragment, comment.getUserId(), comment.getUserName(), comment.getAvatarUrl());
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommentActionPopup(fragment, v, session, comment).show();
            }
        });
        return convertView;
    }

    /**
     * Fills a comment row (item_news_comment): avatar, name, time, text, likes and the comment it
     * answers.
     */
    static void bindComment(View row, CommentInfo comment, ImageCache imageCache, Fragment owner) {
        imageCache.loadImage(owner, (ImageView) row.findViewById(R.id.comment_avatar), comment.getAvatarUrl(),
                R.drawable.im_default_avatar_no_border, R.drawable.im_default_avatar_no_border);
        ((TextView) row.findViewById(R.id.comment_user_name)).setText(comment.getUserName());
        ((TextView) row.findViewById(R.id.comment_time)).setText(DateUtil.formatDate(comment.getCreateTime()));
        ((TextView) row.findViewById(R.id.comment_content)).setText(comment.getContent());
        ((TextView) row.findViewById(R.id.comment_like_count)).setText(String.valueOf(comment.getLikeCount()));
        ((ImageView) row.findViewById(R.id.comment_like_icon)).setImageResource(
                comment.isLiked() ? R.drawable.ic_blue_like : R.drawable.ic_like);
        TextView reply = (TextView) row.findViewById(R.id.comment_reply);
        if (TextUtils.isEmpty(comment.getReplyContent())) {
            reply.setVisibility(View.GONE);
        } else {
            reply.setVisibility(View.VISIBLE);
            reply.setText(row.getResources().getString(R.string.comment_reply_format, comment.getReplyUserName(),
                    comment.getReplyContent()));
        }
    }
}
