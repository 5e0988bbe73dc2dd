/*
 * Handles the like event by setting the owner's news flag to true for the Long id in the payload.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.util.EventListener;

class LikeListener implements EventListener {
    final EventBinder binder;

    LikeListener(EventBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onEvent(final Object payload) {
        if (payload == null) {
            return;
        }
        // Anything other than a Long payload is ignored.
        if (!(payload instanceof Long)) {
            return;
        }
        final Long id = (Long) payload;
        this.binder.owner.setNewsFlag(id, true);
    }
}
