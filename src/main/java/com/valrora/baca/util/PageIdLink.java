/*
 * Holds a parsed single-segment content link: the numeric newsId plus PageLink's page fields.
 */
package com.valrora.baca.util;

public final class PageIdLink extends PageLink {
    public final long newsId;

    PageIdLink(long newsId, String pageId, int pageIndex) {
        super(pageId, pageIndex);
        this.newsId = newsId;
    }
}
