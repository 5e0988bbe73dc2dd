package com.valrora.baca.item;

import com.valrora.baca.network.response_data.TrendingServiceExpression;

/**
 * A trending topic of the trending grid: its id (the keyword whose news it lists), name, picture,
 * and the page id (trendingKey) and page index (trendingType) its list is reported under.
 */
public final class NewsItem2 {
    private final String id;
    private final String name;
    private final String trendingKey;
    private final int trendingType;
    private final NewsImageInfo imageInfo;

    public NewsItem2(String id, String name, String trendingKey, int trendingType, NewsImageInfo imageInfo) {
        this.id = id == null ? "" : id.trim();
        this.name = name == null ? "" : name.trim();
        this.trendingKey = trendingKey == null ? "" : trendingKey.trim();
        this.trendingType = trendingType;
        this.imageInfo = imageInfo;
    }

    public static NewsItem2 fromExpression(TrendingServiceExpression exp) {
        return new NewsItem2(exp.Id, exp.Name, exp.Key, exp.Type, NewsImageInfo.fromServiceExpression(exp.Image));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTrendingKey() {
        return trendingKey;
    }

    public int getTrendingType() {
        return trendingType;
    }

    public NewsImageInfo getImageInfo() {
        return imageInfo;
    }
}
