/*
 * Finishes a channel check on the main thread by clearing the shared running flag and, only on
 * success, recording the current time as the last upload time.
 */
package com.valrora.baca.model_helper;

class ChannelCheckDone implements Runnable {
    final ChannelCheckTask task;
    final boolean success;

    ChannelCheckDone(ChannelCheckTask task, boolean success) {
        this.task = task;
        this.success = success;
    }

    @Override
    public void run() {
        // Cleared whether or not the check succeeded.
        MiscHelper.checkRunning = false;
        if (success) {
            this.task.prefs.setLastUploadInstalledAppTime(System.currentTimeMillis());
        }
    }
}
