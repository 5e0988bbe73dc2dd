/*
 * Plain public fields serialized whole to JSON with Gson. Each persist overwrites the single
 * stored entry, and the empty-string defaults keep unset text fields in the JSON, since Gson skips
 * nulls by default.
 */
package com.valrora.baca.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valrora.baca.app.BacaApp;

/**
 * Where a news item opened from a link came from. persist() keeps the latest one in the app's
 * preferences.
 */
public class TrendingNewsReferrer {
    public String trendingId = "";
    public String trendingTitle = "";
    public int trendingIndex;
    public String trendingPath = "";
    public String trendingPageId = "";
    public int trendingPageIndex;
    public long newsId;
    public String newsTitle = "";
    public int newsIndex;
    public String newsPath = "";
    public String newsPageId = "";
    public int newsPageIndex;

    /**
     * apply() returns before the value is written to disk.
     */
    public static void persist(TrendingNewsReferrer referrer) {
        BacaApp.getApplication().getSharedPreferences("trending_news_referrer", Context.MODE_PRIVATE)
                .edit().putString("key_last_referrer", new Gson().toJson(referrer)).apply();
    }
}
