/*
 * Shows a list of comments set from outside through setComments or setData, building each row with
 * the inherited commentRow and attaching fresh click handlers on every bind. Paging and refreshing
 * are delegated to the CommentSession, which is also handed to each action popup.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jakarta.baca.R;
import com.valrora.baca.activity.OthersCommentHomeActivity;
import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.model_helper.CommentSession;
import com.valrora.baca.view.CommentActionPopup;
import com.valrora.baca.view.pullListView.BacaPullListView;
import com.valrora.baca.view.pullListView.PullListViewListener;

import java.util.List;

/**
 * The comments of one news item. A tap on a comment opens its action popup (like, reply); a tap on
 * the avatar opens that user's comments. In a pull list, pulling refreshes the session and
 * reaching the end loads its next page.
 */
public class NewsCommentListAdapter extends CommentRowListAdapter implements PullListViewListener {
    final Fragment fragment;
    final long newsId;
    final ListView listView;
    final CommentSession session;

    public NewsCommentListAdapter(Fragment fragment, long newsId, ListView listView, CommentSession session) {
        this.fragment = fragment;
        this.newsId = newsId;
        this.listView = listView;
        this.session = session;
        // A plain ListView gets no listener, so refresh and end-of-list loading apply only to a
        // BacaPullListView.
        if (listView instanceof BacaPullListView) {
            ((BacaPullListView) listView).setBacaOnListViewListener(this);
        }
    }

    public void setComments(List<CommentInfo> comments) {
        // The list is stored as given, not copied, and the redraw follows at once.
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
        // No request starts while a page is loading or when none remains, so repeated end-of-list
        // callbacks neither stack loads nor show the footer for nothing. The cast holds because
        // only a BacaPullListView registers this adapter.
        if (session.hasMore() && !session.isLoading()) {
            ((BacaPullListView) listView).showLoadingFooter();
            session.loadMore();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The comment is final so both listeners can capture it. They are set again on every bind,
        // so a recycled row never acts on an older comment.
        final CommentInfo comment = getItem(position);
        convertView = commentRow(convertView, parent, comment, fragment);
        convertView.findViewById(R.id.comment_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OthersCommentHomeActivity.start(fragment, comment.getUserId(), comment.getUserName(), comment.getAvatarUrl());
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommentActionPopup(fragment, v, NewsCommentListAdapter.this, session, comment).show();
            }
        });
        return convertView;
    }
}
