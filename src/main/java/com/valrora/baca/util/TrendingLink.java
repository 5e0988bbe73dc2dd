/*
 * Holds a parsed trending link; trendingId is trimmed and must be non-empty, otherwise the
 * constructor throws IllegalArgumentException, which parseContentLink turns into null.
 */
package com.valrora.baca.util;

import android.text.TextUtils;

public final class TrendingLink extends PageLink {
    public final String title;
    public final String trendingId;

    TrendingLink(String trendingId, String title, String pageId, int pageIndex) {
        super(pageId, pageIndex);
        if (trendingId != null) {
            trendingId = trendingId.trim();
        }
        if (TextUtils.isEmpty(trendingId)) {
            throw new IllegalArgumentException("trendingId is empty!");
        }
        this.trendingId = trendingId;
        // Like pageId, title is trimmed and never null.
        this.title = title == null ? "" : title.trim();
    }
}
