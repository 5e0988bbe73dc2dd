package com.valrora.baca.model_helper;

class SaveListDone implements Runnable {
    final SaveListTask task;
    final FavoriteResult result;

    SaveListDone(SaveListTask task, FavoriteResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        this.task.owner.favoriteSyncing = false;
        this.task.owner.storeFavorites(this.result.items, this.result.favorites);
        this.task.owner.pendingFavorites = this.result.pending;
        // Always reports success with code 0, even when resolveFavorites threw in the background
        // task.
        this.task.owner.notifyFavoriteSync(true, 0);
    }
}
