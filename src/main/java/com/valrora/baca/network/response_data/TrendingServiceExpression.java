package com.valrora.baca.network.response_data;

/**
 * One trending topic: Key is the keyword whose news list it opens.
 */
public class TrendingServiceExpression {
    public long Id;
    public String Name;
    public String Key;
    public int Type;
    public NewsImageServiceExpression Image;
}
