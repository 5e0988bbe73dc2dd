/*
 * Gson target of the comment/list and comment/user answers: status, message and one page of
 * comments.
 */
package com.valrora.baca.network.response_data;

import java.util.List;

/**
 * A page of comments. HasMore tells whether a later page exists.
 */
public class CommentListServiceExpression {
    public int Code;
    public String Message;
    public List<CommentServiceExpression> List;
    public boolean HasMore;
}
