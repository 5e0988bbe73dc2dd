/*
 * Both results of one check arrive together in a single call.
 */
package com.valrora.baca.model_helper;

/**
 * Result of AppLaunchManager.checkUpdate, on the main thread: whether the check reached the
 * server, and whether its record is newer than this build.
 */
public interface UpdateCheckListener {
    void onUpdateChecked(boolean success, boolean hasUpdate);
}
