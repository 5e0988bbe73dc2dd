/*
 * Passes the reasons picked in IgnoreNewsPopup for a favourite on to NewsOperation.ignoreNews
 * together with that favourite's news id.
 */
package com.valrora.baca.adapter;

import android.text.TextUtils;

import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.view.IgnoreNewsPopup;

import java.util.List;

/**
 * "Not interested" in a favourite: the server hears the chosen reasons, and the item is then
 * dropped everywhere.
 */
class FavoriteIgnoreListener implements IgnoreNewsPopup.OnIgnoreListener {
    final FavoriteNewsListAdapter adapter;
    final NewsItem news;

    FavoriteIgnoreListener(FavoriteNewsListAdapter adapter, NewsItem news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public void onIgnore(List<String> reasons) {
        // The reasons are joined with commas, so ["a", "b"] becomes "a,b" and an empty list
        // becomes an empty string; the callback is null, so no result comes back here.
        NewsOperation.ignoreNews(news.getNewsId(), TextUtils.join(",", reasons), null);
    }
}
