/*
 * Filled by fetchNewsDetail: code stays -1 until set, news is set only on success, and categories
 * stays empty without server ids.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.NewsDetail;
import com.valrora.baca.item.NewsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A fetched news item with its related items, its body and the ids of its categories.
 */
final class NewsDetailResult {
    int code = -1;
    NewsItem news;
    List<NewsItem> relatives = new ArrayList<>();
    NewsDetail detail;
    List<Long> categories = new ArrayList<>();
}
