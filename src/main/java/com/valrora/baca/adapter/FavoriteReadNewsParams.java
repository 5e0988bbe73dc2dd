/*
 * A one-entry string map that holds a read video's news id, ready to be sent as event attributes.
 */
package com.valrora.baca.adapter;

import com.valrora.baca.item.NewsItem;

import java.util.HashMap;

/**
 * Umeng attributes of a video read in the favourites list: the news id, under "NewsId".
 */
class FavoriteReadNewsParams extends HashMap<String, String> {
    final FavoriteNewsListAdapter adapter;

    FavoriteReadNewsParams(FavoriteNewsListAdapter adapter, NewsItem news) {
        super();
        this.adapter = adapter;
        // The id becomes text because the map holds only strings; 12345 becomes "12345".
        this.put("NewsId", String.valueOf(news.getNewsId()));
    }
}
