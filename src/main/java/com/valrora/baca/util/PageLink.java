package com.valrora.baca.util;

/**
 * Result of CommonUtils.parseContentLink. title is never null; it is trimmed and defaults to "".
 */
public abstract class PageLink {
    public final int pageIndex;
    public final String title;

    PageLink(String title, int pageIndex) {
        this.title = title == null ? "" : title.trim();
        this.pageIndex = pageIndex;
    }
}
