/*
 * Gson target for one trending topic; Image reuses the news image type, so it carries a url, a
 * thumbnail, a gif and a size.
 */
package com.valrora.baca.network.response_data;

/**
 * One trending topic. Id is the keyword whose news list it opens; Key and Type are the page id
 * and page index that list is reported under.
 */
public class TrendingServiceExpression {
    public String Id;
    public String Name;
    public String Key;
    public int Type;
    public NewsImageServiceExpression Image;
}
