/*
 * Handles the dislike event by clearing the owner's news flag for the Long id in the payload,
 * through setNewsFlag(id, false).
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.util.EventListener;

class DislikeListener implements EventListener {
    final EventBinder binder;

    DislikeListener(EventBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onEvent(final Object payload) {
        if (payload == null) {
            return;
        }
        // Null and non-Long payloads are dropped without any effect.
        if (!(payload instanceof Long)) {
            return;
        }
        final Long id = (Long) payload;
        this.binder.owner.setNewsFlag(id, false);
    }
}
