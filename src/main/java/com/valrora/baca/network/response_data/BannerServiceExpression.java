/*
 * Gson target for one banner entry of a news list answer, with fields named as its JSON keys.
 */
package com.valrora.baca.network.response_data;

/**
 * An in-feed banner of a news list: an image linking to a page.
 */
public class BannerServiceExpression {
    public String ImageUrl;
    public String TargetUrl;
    public String PageId;
    public int Position;
}
