/*
 * On an account action, prunes favorites at once if the cache is ready; otherwise it loads
 * favorites and prunes them when LoginRetry is called.
 */
package com.valrora.baca.model_helper;

class EventHandler implements Action {
    final EventBinder binder;

    EventHandler(EventBinder binder) {
        this.binder = binder;
    }

    @Override
    public void execute() {
        if (this.binder.owner.isReady()) {
            this.binder.owner.pruneFavorites();
        } else {
            this.binder.owner.loadFavorites(new LoginRetry(this));
        }
    }
}
