/*
 * Callback that prunes the owner's favorites once the favorites load started by EventHandler
 * completes.
 */
package com.valrora.baca.model_helper;

class LoginRetry implements Callback {
    final EventHandler handler;

    LoginRetry(EventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onComplete() {
        this.handler.binder.owner.pruneFavorites();
    }
}
