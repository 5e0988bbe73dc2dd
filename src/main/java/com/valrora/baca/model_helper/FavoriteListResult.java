/*
 * Filled by fetchFavoriteNews; code stays -1 and items stays empty until the fetch writes them.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.NewsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A fetched page of the user's favourites; syncIndex is the next page, -1 after the last.
 */
final class FavoriteListResult {
    int code = -1;
    List<NewsItem> items = new ArrayList<>();
    int syncIndex = -1;
}
