/*
 * Ends a favorites sync on completion by clearing the syncing flag and reporting success, with
 * code 0, to listeners.
 */
package com.valrora.baca.model_helper;

class ReloadCallback implements Callback {
    final NewsListCache owner;

    ReloadCallback(NewsListCache owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        this.owner.favoriteSyncing = false;
        this.owner.notifyFavoriteSync(true, 0);
    }
}
