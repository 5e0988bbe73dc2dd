/*
 * Reacts to the add-comment event by asking the owning NewsListCache, reached through the binder,
 * to refresh the news item whose Long id the event carries.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.util.EventListener;

class AddCommentListener implements EventListener {
    final EventBinder binder;

    AddCommentListener(EventBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onEvent(final Object payload) {
        if (payload == null) {
            return;
        }
        // Any payload that is not a Long is ignored, so a refresh only happens for a real id.
        if (!(payload instanceof Long)) {
            return;
        }
        final Long id = (Long) payload;
        this.binder.owner.refreshNews(id);
    }
}
