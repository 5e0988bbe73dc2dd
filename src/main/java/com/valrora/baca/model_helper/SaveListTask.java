package com.valrora.baca.model_helper;

import com.valrora.baca.util.TaskExecutor;

import java.util.List;

/**
 * Resolves a favorites list off the main thread. SaveListDone is scheduled even if resolving
 * threw, with the result's code set to -1, and then the error is rethrown.
 */
class SaveListTask implements Runnable {
    final NewsListCache owner;
    final List list;

    SaveListTask(NewsListCache owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        FavoriteResult result = new FavoriteResult();
        Throwable failure = null;
        try {
            NewsListCache.resolveFavorites(this.list, result);
        } catch (Throwable t) {
            failure = t;
            result.code = -1;
        }
        TaskExecutor.runOnMainThread(false, new SaveListDone(this, result));
        if (failure != null) {
            throw new RuntimeException(failure);
        }
    }
}
