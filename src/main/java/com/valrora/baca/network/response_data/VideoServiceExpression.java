package com.valrora.baca.network.response_data;

/**
 * The video of a news item: its YouTube id and page url.
 */
public class VideoServiceExpression {
    public String VideoId;
    public String Url;
}
