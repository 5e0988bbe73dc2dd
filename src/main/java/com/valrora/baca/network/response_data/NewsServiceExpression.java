/*
 * Gson target for one news item, used both in lists and as the detail's News. CreatedAt stays
 * server text, which DateUtil.parseDate reads into epoch milliseconds. RelativeNews nests this
 * same type, so related items carry the full set of fields.
 */
package com.valrora.baca.network.response_data;

import java.util.List;

/**
 * One news item as the server sends it; field names are the JSON keys.
 */
public class NewsServiceExpression {
    public long NewsId;
    public int Type;
    public String Title;
    public String Abstract;
    public String Url;
    public String Media;
    public List<NewsImageServiceExpression> Images;
    public VideoServiceExpression Video;
    public String CreatedAt;
    public int CommentCount;
    public int Likes;
    public int Dislikes;
    public boolean Like;
    public boolean Dislike;
    public boolean DisplayAd;
    public boolean SendTraffic;
    public List<String> IgnoreTypes;
    public List<String> Keywords;
    public List<String> RelativeUrls;
    public List<NewsServiceExpression> RelativeNews;
    public String PageId;
    public int PageIndex;
}
