/*
 * Immutable pair of a news id and its body text; the constructor turns a null body into an empty
 * string, so getContent never returns null.
 */
package com.valrora.baca.item;

/**
 * The body of a news item, as shown in the detail page.
 */
public final class NewsDetail {
    private final long newsId;
    private final String content;

    public NewsDetail(long newsId, String content) {
        this.newsId = newsId;
        this.content = content == null ? "" : content;
    }

    public long getNewsId() {
        return newsId;
    }

    public String getContent() {
        return content;
    }
}
