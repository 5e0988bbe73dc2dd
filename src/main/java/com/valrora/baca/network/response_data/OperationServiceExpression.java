/*
 * Gson target of news/vote, news/favorite and news/ignore, filled by JSON key name.
 */
package com.valrora.baca.network.response_data;

/**
 * The answer to a like, dislike, favourite or ignore: the counts after it.
 */
public class OperationServiceExpression {
    public int Code;
    public long NewsId;
    public int Likes;
    public int Dislikes;
    public boolean Favorite;
}
