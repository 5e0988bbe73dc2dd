/*
 * All three entry points end in markRead, which posts the news id on the read event; track passes
 * 0 as the first argument and onNewsClick passes its channel id.
 */
package com.valrora.baca.adapter;

import com.valrora.baca.util.AppEvent;

/**
 * Records that a news row was opened: the read event has the cache mark the news read, so the list
 * shows it dimmed.
 * The holders call it under three names.
 */
class NewsClickTracker {

    void markRead(long categoryId, long newsId) {
        AppEvent.EVENT_NEWS_OPERATION_READ.post(newsId);
    }

    void track(String pageName, long newsId) {
        markRead(0, newsId);
    }

    void onNewsClick(long channelId, long newsId) {
        markRead(channelId, newsId);
    }
}
