/*
 * Gson target for one comment, each field read from the JSON key of the same name. CreatedAt is a
 * number here, unlike the text time of news items, and the Reply strings stay null when the JSON
 * lacks them.
 */
package com.valrora.baca.network.response_data;

/**
 * One comment on a news item; the Reply* fields describe the comment it answers, if any.
 */
public class CommentServiceExpression {
    public String CommentId;
    public long NewsId;
    public String NewsTitle;
    public String UserId;
    public String UserName;
    public String UserAvatar;
    public String Content;
    public long CreatedAt;
    public int Likes;
    public boolean Liked;
    public String ReplyCommentId;
    public String ReplyUserId;
    public String ReplyUserName;
    public String ReplyContent;
}
