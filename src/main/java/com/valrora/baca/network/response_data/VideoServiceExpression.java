/*
 * Gson target for a news item's video; Duration stays 0 when absent.
 */
package com.valrora.baca.network.response_data;

/**
 * The video of a news item: its YouTube id, page url and length in seconds.
 */
public class VideoServiceExpression {
    public String VideoId;
    public String Url;
    public int Duration;
}
