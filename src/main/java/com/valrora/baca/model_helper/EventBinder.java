/*
 * Wires the news cache to account changes and to news and comment events, then loads the cache's
 * persisted state. Each listener keeps this binder so it can reach the owning NewsListCache.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.util.AppEvent;

class EventBinder implements Runnable {
    final NewsListCache owner;

    EventBinder(NewsListCache owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AccountHelper.getInstance().addListener(new EventHandler(this));
        AppEvent.EVENT_NEWS_OPERATION_LIKE.register(new LikeListener(this));
        AppEvent.EVENT_NEWS_OPERATION_DISLIKE.register(new DislikeListener(this));
        AppEvent.EVENT_NEWS_OPERATION_READ.register(new ReadListener(this));
        AppEvent.EVENT_NEWS_OPERATION_FAVORITE.register(new FavoriteListener(this));
        AppEvent.EVENT_NEWS_OPERATION_NOT_FAVORITE.register(new UnfavoriteListener(this));
        AppEvent.EVENT_NEWS_OPERATION_IGNORE.register(new IgnoreListener(this));
        AppEvent.EVENT_COMMENT_OPERATION_ADD_ONE.register(new AddCommentListener(this));
        // Persisted state is loaded only after every listener is registered.
        this.owner.loadPersistedState();
    }
}
