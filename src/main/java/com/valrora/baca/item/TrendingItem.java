/*
 * Immutable trending topic whose strings are trimmed and never null. fromExpression maps the
 * server's Key to pageId and its Type to pageIndex, and builds the picture through NewsImageInfo.
 */
package com.valrora.baca.item;

import com.valrora.baca.network.response_data.TrendingServiceExpression;

/**
 * A trending topic of the trending grid: its id (the keyword whose news it lists), name, picture,
 * and the page id and page index its list is reported under.
 */
public final class TrendingItem {
    private final String id;
    private final String name;
    private final String pageId;
    private final int pageIndex;
    private final NewsImageInfo imageInfo;

    public TrendingItem(String id, String name, String pageId, int pageIndex, NewsImageInfo imageInfo) {
        // Trimming removes stray whitespace from the server, e.g. " 12 " becomes "12", so ids
        // compare equal.
        this.id = id == null ? "" : id.trim();
        this.name = name == null ? "" : name.trim();
        this.pageId = pageId == null ? "" : pageId.trim();
        this.pageIndex = pageIndex;
        this.imageInfo = imageInfo;
    }

    public static TrendingItem fromExpression(TrendingServiceExpression exp) {
        // The picture may be null, because NewsImageInfo.fromServiceExpression returns null for a
        // missing image or url; callers of getImageInfo must check for it.
        return new TrendingItem(exp.Id, exp.Name, exp.Key, exp.Type, NewsImageInfo.fromServiceExpression(exp.Image));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPageId() {
        return pageId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public NewsImageInfo getImageInfo() {
        return imageInfo;
    }
}
