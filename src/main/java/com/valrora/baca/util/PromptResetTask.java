/*
 * Posted by PromptHelper one minute after the category hint shows: stores the hide time, clears
 * resetScheduled and posts the auto-hide event.
 */
package com.valrora.baca.util;

import com.valrora.baca.model.AppPreferences;

final class PromptResetTask implements Runnable {
    PromptResetTask() {
    }

    @Override
    public void run() {
        AppPreferences.getInstance().setLastAutoHideCategoryAdjustHintTime(System.currentTimeMillis());
        PromptHelper.resetScheduled = false;
        AppEvent.EVENT_CATEGORY_ADJUST_AUTO_HIDE.post(null);
    }
}
