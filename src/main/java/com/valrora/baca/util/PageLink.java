package com.valrora.baca.util;

/**
 * Result of CommonUtils.parseContentLink. pageId is never null; it is trimmed and defaults to "".
 */
public abstract class PageLink {
    public final int pageIndex;
    public final String pageId;

    PageLink(String pageId, int pageIndex) {
        this.pageId = pageId == null ? "" : pageId.trim();
        this.pageIndex = pageIndex;
    }
}
