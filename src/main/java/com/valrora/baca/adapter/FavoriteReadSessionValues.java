/*
 * A one-entry map that holds a read video's news id in its own type, not as text.
 */
package com.valrora.baca.adapter;

import com.valrora.baca.item.NewsItem;

import java.util.HashMap;

/**
 * AppsFlyer values of a video read in the favourites list: the news id, under "NewsId".
 */
class FavoriteReadSessionValues extends HashMap<String, Object> {
    final FavoriteNewsListAdapter adapter;

    FavoriteReadSessionValues(FavoriteNewsListAdapter adapter, NewsItem news) {
        super();
        this.adapter = adapter;
        // Unlike FavoriteReadNewsParams, the id is not passed through String.valueOf, so it is
        // stored boxed.
        this.put("NewsId", news.getNewsId());
    }
}
