package com.valrora.baca.util;

/**
 * Link to a single page, identified by a numeric id from the path.
 */
public final class PageIdLink extends PageLink {
    public final long pageId;

    PageIdLink(long pageId, String title, int pageIndex) {
        super(title, pageIndex);
        this.pageId = pageId;
    }
}
