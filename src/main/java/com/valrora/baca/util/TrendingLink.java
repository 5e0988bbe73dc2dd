package com.valrora.baca.util;

import android.text.TextUtils;

/**
 * trendingId is required: a null or blank id throws, which parseContentLink turns into null.
 */
public final class TrendingLink extends PageLink {
    public final String title2;
    public final String trendingId;

    TrendingLink(String trendingId, String title2, String title, int pageIndex) {
        super(title, pageIndex);
        if (trendingId != null) {
            trendingId = trendingId.trim();
        }
        if (TextUtils.isEmpty(trendingId)) {
            throw new IllegalArgumentException("trendingId is empty!");
        }
        this.trendingId = trendingId;
        // Like title, title2 is trimmed and never null.
        this.title2 = title2 == null ? "" : title2.trim();
    }
}
