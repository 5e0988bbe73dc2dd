/*
 * Decides the feedback prompt from two preference strings: the comma-separated day numbers on
 * which the app was used, and the day number of the last prompt. shouldShowFeedback updates both
 * as it answers, so a second call on the same day gives false. markFeedbackSent sets the flag that
 * stops all asking.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.util.DateUtil;

/**
 * When to ask the user for feedback on start: once the app has been used on USE_DAYS different
 * days, at most once every ASK_INTERVAL_DAYS days, and never again after feedback was sent. The
 * days of use and the day of the last asking are kept in AppPreferences' rate history fields.
 */
public final class FeedbackHelper {
    static final int USE_DAYS = 3;
    static final int ASK_INTERVAL_DAYS = 7;

    private static volatile FeedbackHelper instance;

    private FeedbackHelper() {
    }

    /**
     * Double-checked locking; the volatile field lets threads that skip the lock see a fully built
     * instance.
     */
    public static FeedbackHelper getInstance() {
        if (instance == null) {
            synchronized (FeedbackHelper.class) {
                if (instance == null) {
                    instance = new FeedbackHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Counts today as a day of use and tells whether to ask now. A true answer counts as asking
     * today.
     */
    public boolean shouldShowFeedback() {
        AppPreferences prefs = AppPreferences.getInstance();
        if (prefs.isRateIsDone()) {
            return false;
        }
        long today = DateUtil.toDayNumber(System.currentTimeMillis());
        String history = prefs.getRateHistory();
        // An empty history counts 0 days, because split on an empty string would give one empty
        // element.
        int days = history.length() == 0 ? 0 : history.split(",").length;
        // Commas on both ends match whole entries only: with history "5,12", day 2 is not found,
        // so it is appended, making 3 days.
        if (!("," + history + ",").contains("," + today + ",")) {
            history = history.length() == 0 ? String.valueOf(today) : history + "," + today;
            days++;
            prefs.setRateHistory(history);
        }
        if (days < USE_DAYS) {
            return false;
        }
        String lastAsked = prefs.getRateIgnoreHistory();
        if (lastAsked.length() > 0) {
            try {
                // Example: if the user was asked on day 100, day 106 gives a gap of 6, under 7, so
                // false; day 107 asks again. An unparsable value is ignored, as if never asked.
                if (today - Long.parseLong(lastAsked) < ASK_INTERVAL_DAYS) {
                    return false;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        // Recorded before returning true, so a dismissed prompt still starts the wait.
        prefs.setRateIgnoreHistory(String.valueOf(today));
        return true;
    }

    /** Feedback reached the server: don't ask again. */
    public void markFeedbackSent() {
        AppPreferences.getInstance().setRateIsDone(true);
    }
}
