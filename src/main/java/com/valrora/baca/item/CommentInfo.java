/*
 * Holds one comment as the lists show it. fromExpression fills it from the server's comment
 * expression, and it is carried between screens as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, because a Parcel is read
 * back strictly in the order it was written. Adding a field therefore means adding it to both at
 * the same position. After creation, setLiked is the only method that changes the object.
 */
package com.valrora.baca.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrora.baca.network.response_data.CommentServiceExpression;

/**
 * A comment on a news item, as the lists show it. The reply fields describe the comment it
 * answers, if any. Passed between screens as the extra "key_comment_info".
 */
public class CommentInfo implements Parcelable {
    private String commentId;
    private long newsId;
    private String newsTitle;
    private String userId;
    private String userName;
    private String userAvatar;
    private String content;
    private long createTime;
    private int likes;
    private boolean liked;
    private String replyCommentId;
    private String replyUserId;
    private String replyUserName;
    private String replyContent;

    public CommentInfo() {
    }

    /**
     * Copies every field of the expression one to one, with CreatedAt becoming createTime and
     * Likes the like count. Null strings stay null, and a null exp throws.
     */
    public static CommentInfo fromExpression(CommentServiceExpression exp) {
        CommentInfo info = new CommentInfo();
        info.commentId = exp.CommentId;
        info.newsId = exp.NewsId;
        info.newsTitle = exp.NewsTitle;
        info.userId = exp.UserId;
        info.userName = exp.UserName;
        info.userAvatar = exp.UserAvatar;
        info.content = exp.Content;
        info.createTime = exp.CreatedAt;
        info.likes = exp.Likes;
        info.liked = exp.Liked;
        info.replyCommentId = exp.ReplyCommentId;
        info.replyUserId = exp.ReplyUserId;
        info.replyUserName = exp.ReplyUserName;
        info.replyContent = exp.ReplyContent;
        return info;
    }

    public String getCommentId() {
        return commentId;
    }

    public long getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatarUrl() {
        return userAvatar;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getLikeCount() {
        return likes;
    }

    public boolean isLiked() {
        return liked;
    }

    /** Called once a like of this comment is stored. */
    public void setLiked(int likes) {
        this.liked = true;
        this.likes = likes;
    }

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(commentId);
        out.writeLong(newsId);
        out.writeString(newsTitle);
        out.writeString(userId);
        out.writeString(userName);
        out.writeString(userAvatar);
        out.writeString(content);
        out.writeLong(createTime);
        out.writeInt(likes);
        // liked travels as an int, 1 for true and 0 for false; createFromParcel treats only 1 as
        // true.
        out.writeInt(liked ? 1 : 0);
        out.writeString(replyCommentId);
        out.writeString(replyUserId);
        out.writeString(replyUserName);
        out.writeString(replyContent);
    }

    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel in) {
            // Reads the fields in exactly the order writeToParcel wrote them; one field out of
            // place would shift every later value into the wrong field.
            CommentInfo info = new CommentInfo();
            info.commentId = in.readString();
            info.newsId = in.readLong();
            info.newsTitle = in.readString();
            info.userId = in.readString();
            info.userName = in.readString();
            info.userAvatar = in.readString();
            info.content = in.readString();
            info.createTime = in.readLong();
            info.likes = in.readInt();
            info.liked = in.readInt() == 1;
            info.replyCommentId = in.readString();
            info.replyUserId = in.readString();
            info.replyUserName = in.readString();
            info.replyContent = in.readString();
            return info;
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };
}
