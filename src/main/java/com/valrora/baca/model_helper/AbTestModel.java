/*
 * Singleton that assigns this device to an A/B group for each experiment and logs experiment
 * events through AdTracker. getGroup derives the group from a hash of the device id and the flag
 * key, so the group stays the same across runs while the device id does. logEvent attaches that
 * group to every event.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.util.TaskExecutor;

/**
 * The A/B tests: which group (1 to GROUPS) this device is in for an experiment, and the logging
 * of the experiments' events. While the tests are off (AppPreferences' abtest switch) every
 * experiment shows group 1. A device's group is fixed by its device id and the experiment's key.
 */
public final class AbTestModel {
    static final int GROUPS = 4;

    private static final AbTestModel instance = new AbTestModel();

    /**
     * Built eagerly when the class loads, so the init task is handed to the main thread exactly
     * once, together with this model.
     */
    private AbTestModel() {
        // The A/B SDK (a stand-in that fetches no experiment) starts once, with this model.
        TaskExecutor.runOnMainThread(false, new AdhocInitTask(this));
    }

    public static AbTestModel getInstance() {
        return instance;
    }

    public int getGroup(ExperimentFlag flag) {
        if (!AppPreferences.getInstance().isAbtestEnabled()) {
            return 1;
        }
        String seed = AccountHelper.getInstance().getAccount().getDeviceId() + ":" + flag.key;
        // The mask clears the sign bit, so a negative hashCode still gives a remainder of 0 to 3,
        // and adding 1 yields 1 to 4; e.g. hash -7 becomes 2147483641, 2147483641 % 4 is 1, and
        // the group is 2.
        return (seed.hashCode() & 0x7fffffff) % GROUPS + 1;
    }

    /** Logs the event with the group this device is in for its experiment. */
    public void logEvent(AbTestEvent event) {
        // The label reads flagKey:group; while the tests are off, the group is always 1.
        AdTracker.logEvent("AbTest", event.name(), System.currentTimeMillis(),
                event.flag.key + ":" + getGroup(event.flag));
    }
}
