/*
 * Carries one finished keyword load back to its owner: it is built with the task and its result,
 * then run so the owner applies both.
 */
package com.valrora.baca.model_helper;

/**
 * Applies a keyword list result on the main thread.
 */
class NewsListLoadDone implements Runnable {
    final NewsListLoadTask task;
    final NewsListResult result;

    NewsListLoadDone(NewsListLoadTask task, NewsListResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        this.task.owner.applyKeywordNews(this.task.keyword, this.task.refresh, this.result);
    }
}
