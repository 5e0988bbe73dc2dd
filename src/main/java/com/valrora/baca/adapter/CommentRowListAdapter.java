/*
 * Subclasses fill comments and supply getView. The shared part is commentRow, which inflates
 * item_news_comment when no view is recycled and fills it through the static bindComment, which
 * can also fill a comment row outside an adapter.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * What the comment lists share: the comments and their rows (item_news_comment).
 */
public abstract class CommentRowListAdapter extends BaseAdapter {
    /**
     * Package-private, so subclasses fill or replace it; getCount and getItem always read the
     * current list.
     */
    List<CommentInfo> comments = new ArrayList<>();
    final ImageCache imageCache = ImageCache.getInstance();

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
        // The position serves as the id, so an id follows the slot, not the comment, when the list
        // changes.
        return position;
    }

    /**
     * The row of a comment (convertView reused when there is one), filled by bindComment.
     */
    View commentRow(View convertView, ViewGroup parent, CommentInfo comment, Fragment owner) {
        if (convertView == null) {
            // Inflated from the application context; parent is used only for layout parameters,
            // and attachment is left to the list.
            convertView = LayoutInflater.from(BacaApp.getApplication()).inflate(R.layout.item_news_comment, parent, false);
        }
        bindComment(convertView, comment, imageCache, owner);
        return convertView;
    }

    /**
     * Fills a comment row (item_news_comment): avatar, name, time, text, likes and the comment it
     * answers.
     */
    static void bindComment(View row, CommentInfo comment, ImageCache imageCache, Fragment owner) {
        // The same default avatar is passed for both drawable arguments of loadImage.
        imageCache.loadImage(owner, (ImageView) row.findViewById(R.id.comment_avatar), comment.getAvatarUrl(),
                R.drawable.im_default_avatar_no_border, R.drawable.im_default_avatar_no_border);
        ((TextView) row.findViewById(R.id.comment_user_name)).setText(comment.getUserName());
        ((TextView) row.findViewById(R.id.comment_time)).setText(DateUtil.formatDate(comment.getCreateTime()));
        ((TextView) row.findViewById(R.id.comment_content)).setText(comment.getContent());
        ((TextView) row.findViewById(R.id.comment_like_count)).setText(String.valueOf(comment.getLikeCount()));
        ((ImageView) row.findViewById(R.id.comment_like_icon)).setImageResource(
                comment.isLiked() ? R.drawable.ic_blue_like : R.drawable.ic_like);
        TextView reply = (TextView) row.findViewById(R.id.comment_reply);
        // Null or empty reply content hides the quoted line. Otherwise, for example, reply user A
        // and text hi become the two arguments of comment_reply_format.
        if (TextUtils.isEmpty(comment.getReplyContent())) {
            reply.setVisibility(View.GONE);
        } else {
            // Visibility is set explicitly because a recycled row may still be hidden from an
            // earlier comment.
            reply.setVisibility(View.VISIBLE);
            reply.setText(row.getResources().getString(R.string.comment_reply_format, comment.getReplyUserName(),
                    comment.getReplyContent()));
        }
    }
}
