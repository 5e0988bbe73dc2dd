/*
 * Runnable that commits AppPreferences' shared editor while holding the monitor of the
 * AppPreferences object, so it is serialised against any other code that locks the same object.
 */
package com.valrora.baca.model;

/**
 * Commits what the shared editor has staged, under the preferences' lock.
 */
final class SavePreferencesTask implements Runnable {
    private final AppPreferences preferences;

    SavePreferencesTask(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void run() {
        synchronized (preferences) {
            preferences.editor.commit();
        }
    }
}
