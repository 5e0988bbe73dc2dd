/*
 * Gson target of comment/send and comment/like; Comment stays null when the answer carries no
 * comment object.
 */
package com.valrora.baca.network.response_data;

/**
 * The answer to posting or liking a comment: the comment as stored, with its likes.
 */
public class CommentResultServiceExpression {
    public int Code;
    public String Message;
    public CommentServiceExpression Comment;
}
