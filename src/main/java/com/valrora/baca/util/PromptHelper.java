/*
 * Decides whether guides and the category adjust hint should show, based on flags stored in
 * AppPreferences. Each needs* check pairs with a dismiss* call that sets its flag, so later checks
 * return false. The category hint adds timing: it shows again once 72 hours have passed since its
 * last auto-hide, and a one-minute main-thread timer, PromptResetTask, records that auto-hide.
 * resetScheduled is shared with PromptResetTask so that at most one timer is pending.
 */
package com.valrora.baca.util;

import android.os.Handler;
import android.os.Looper;

import com.valrora.baca.model.AppPreferences;

public final class PromptHelper {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Runnable resetTask = new PromptResetTask();
    /**
     * Set when the reset timer is posted, and cleared by PromptResetTask or
     * disableCategoryAdjustHint; it is package-private so PromptResetTask can clear it.
     */
    static boolean resetScheduled = false;

    public static boolean needsMainShadowGuide() {
        TaskExecutor.noOp();
        AppPreferences ap = AppPreferences.getInstance();
        if (ap.isMainShadowGuideHasShow()) {
            return false;
        }
        int fromVersion = ap.getFromAppVersion();
        // Only upgrades count: a fromAppVersion of 0 or less returns false, so 30010 gives true
        // but 0 and 30020 give false.
        boolean upgraded = fromVersion > 0;
        if (upgraded && fromVersion < 30020) {
            return true;
        }
        return false;
    }

    public static void dismissMainShadowGuide() {
        TaskExecutor.noOp();
        AppPreferences.getInstance().setMainShadowGuideHasShow(true);
    }

    /**
     * Same rule as needsMainShadowGuide, with its own flag and the bound 30030.
     */
    public static boolean needsSearchShadowGuide() {
        TaskExecutor.noOp();
        AppPreferences ap = AppPreferences.getInstance();
        if (ap.isSearchMainShadowGuideHasShow()) {
            return false;
        }
        int fromVersion = ap.getFromAppVersion();
        boolean upgraded = fromVersion > 0;
        if (upgraded && fromVersion < 30030) {
            return true;
        }
        return false;
    }

    public static void dismissSearchShadowGuide() {
        TaskExecutor.noOp();
        AppPreferences.getInstance().setSearchMainShadowGuideHasShow(true);
    }

    /**
     * Same rule and bound as needsSearchShadowGuide, but it reads a separate flag.
     */
    public static boolean needsTagShadowGuide() {
        TaskExecutor.noOp();
        AppPreferences ap = AppPreferences.getInstance();
        if (ap.isTagDetailShadowGuideHasShow()) {
            return false;
        }
        int fromVersion = ap.getFromAppVersion();
        boolean upgraded = fromVersion > 0;
        if (upgraded && fromVersion < 30030) {
            return true;
        }
        return false;
    }

    public static void dismissTagShadowGuide() {
        TaskExecutor.noOp();
        AppPreferences.getInstance().setTagDetailShadowGuideHasShow(true);
    }

    /**
     * Check and set in one call: the first call returns true and records the guide as shown, and
     * every later call returns false.
     */
    public static boolean tryConsumeCategoryShadowGuide() {
        TaskExecutor.noOp();
        AppPreferences ap = AppPreferences.getInstance();
        if (ap.isCaShadowGuideHasShowed()) {
            return false;
        }
        ap.setCaShadowGuideHasShowed(true);
        return true;
    }

    public static boolean needsCategoryAdjustHint() {
        TaskExecutor.noOp();
        boolean needPrompt = false;
        AppPreferences ap = AppPreferences.getInstance();
        if (ap.isNeedShowCategoryAdjustHint()) {
            long interval = System.currentTimeMillis() - ap.getLastAutoHideCategoryAdjustHintTime();
            // A negative interval, where the clock is now before the saved time, counts as long
            // enough to show the hint.
            if (interval < 0) {
                interval = Long.MAX_VALUE;
            }
            // 259200000 ms is 72 hours.
            if (interval >= 259200000) {
                needPrompt = true;
                // The guard stops repeated checks from posting more than one reset; the flag is
                // cleared when the reset runs or the hint is disabled.
                if (!resetScheduled) {
                    resetScheduled = true;
                    mainHandler.postDelayed(resetTask, 60000);
                }
            }
        }
        return needPrompt;
    }

    public static void disableCategoryAdjustHint() {
        TaskExecutor.noOp();
        AppPreferences.getInstance().setNeedShowCategoryAdjustHint(false);
        // Cancels a pending reset so it cannot record a hide time or post the event again after
        // disabling.
        mainHandler.removeCallbacks(resetTask);
        resetScheduled = false;
        AppEvent.EVENT_CATEGORY_ADJUST_AUTO_HIDE.post(null);
    }
}
