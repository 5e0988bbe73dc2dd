/*
 * Builds the string map of attributes sent with a share event. The per-target subclasses call one
 * of the two constructors.
 */
package com.valrora.baca.view;

import java.util.HashMap;

/**
 * Umeng attributes of a share event: the news id under "NewsId" and, for the common "Share" event,
 * the share target under "ShareType".
 */
class ShareEventParams extends HashMap<String, String> {
    ShareEventParams(long newsId) {
        super();
        // The id is stored as decimal text, so 42 becomes "42".
        this.put("NewsId", String.valueOf(newsId));
    }

    ShareEventParams(long newsId, String shareType) {
        // Chaining to the one-argument constructor means every map with a share type also carries
        // "NewsId".
        this(newsId);
        this.put("ShareType", shareType);
    }
}
