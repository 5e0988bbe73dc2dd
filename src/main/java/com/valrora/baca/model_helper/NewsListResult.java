/*
 * A plain mutable holder filled by a fetch and read when it is applied; both lists start empty,
 * never null, so readers can iterate without checks.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.NewsItem;
import com.valrora.baca.network.response_data.BannerServiceExpression;

import java.util.ArrayList;
import java.util.List;

/**
 * A fetched page of news: the items (ads and in-feed banners placed in), the banners as sent and
 * whether a later page exists. code 0 is success.
 */
final class NewsListResult {
    /**
     * Starts at -1 so a result left unfilled reads as failed.
     */
    int code = -1;
    List<NewsItem> items = new ArrayList<>();
    List<BannerServiceExpression> banners = new ArrayList<>();
    boolean hasMore;
}
