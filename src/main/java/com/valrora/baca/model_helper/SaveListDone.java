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
        // A read that failed keeps nothing of its partial result and is reported as a failure.
        if (this.result.code == 0) {
            this.task.owner.storeFavorites(this.result.items, this.result.favorites);
            this.task.owner.pendingFavorites = this.result.pending;
        }
        this.task.owner.notifyFavoriteSync(this.result.code == 0, this.result.code);
    }
}
