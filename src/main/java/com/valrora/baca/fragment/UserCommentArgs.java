/*
 * Holds a comment's id, anonymous flag and content, together with the UserCommentHomeFragment it
 * belongs to.
 */
package com.valrora.baca.fragment;

/**
 * 评论传递的参数
 */
public class UserCommentArgs {
    /**
     * These three values are private, set only in the constructor and read through getters, so
     * they stay fixed for the object's life.
     */
    private String commentId;
    private boolean anonymous;
    private String content;

    final UserCommentHomeFragment fragment;

    public UserCommentArgs(UserCommentHomeFragment fragment, String commentId, boolean anonymous, String content) {
        this.fragment = fragment;
        this.commentId = commentId;
        this.anonymous = anonymous;
        this.content = content;
    }

    public String getCommentId() {
        return commentId;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public String getContent() {
        return content;
    }
}
