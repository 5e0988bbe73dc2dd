/*
 * Gson target for one image of a news item; an absent key leaves its string null or its size 0.
 */
package com.valrora.baca.network.response_data;

/**
 * One image of a news item: the full-size url, a thumbnail, an optional gif and the size.
 */
public class NewsImageServiceExpression {
    public String Url;
    public String ThumbnailUrl;
    public String GifUrl;
    public int Width;
    public int Height;
}
