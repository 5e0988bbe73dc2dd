/*
 * Adapts a Runnable to PreloadCallback and runs it when onPreloaded is called; NewsListDone uses
 * it to apply results after ads preload.
 */
package com.valrora.baca.model_helper;

class DelayedRunnable implements PreloadCallback {
    final NewsListDone task;
    final Runnable runnable;

    DelayedRunnable(final NewsListDone task, final Runnable runnable) {
        this.task = task;
        this.runnable = runnable;
    }

    @Override
    public void onPreloaded() {
        this.runnable.run();
    }
}
