/*
 * Runs a channel check off the main thread and hands its outcome to ChannelCheckDone on the main
 * thread.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdRecord;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.util.TaskExecutor;

final class ChannelCheckTask implements Runnable {
    final AdRecord channel;
    final AppPreferences prefs;

    ChannelCheckTask(AdRecord channel, AppPreferences prefs) {
        this.channel = channel;
        this.prefs = prefs;
    }

    @Override
    public void run() {
        boolean ok = false;
        Throwable failure = null;
        try {
            ok = MiscHelper.checkChannel(channel);
        } catch (Throwable t) {
            // A thrown check counts as a failure, so ok stays false.
            failure = t;
        }
        // Posted before the rethrow, so the running flag is reset even when the check throws; the
        // error then propagates wrapped in a RuntimeException.
        TaskExecutor.runOnMainThread(false, new ChannelCheckDone(this, ok));
        if (failure != null) {
            throw new RuntimeException(failure);
        }
    }
}
