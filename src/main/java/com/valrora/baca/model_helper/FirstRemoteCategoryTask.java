/*
 * Loads categories in the background and hands the CategoryLoadResult to
 * FirstRemoteCategoryApplyTask through TaskExecutor.runOnMainThread. On debug builds, when the
 * preference allows it, start and end events go to Answers, tagged with the request id and a
 * sequence number from BacaApp's start and stop counters. A load that throws also posts
 * FirstRemoteCategoryErrorTask and is rethrown, wrapped in a RuntimeException, after the apply
 * task is posted.
 */
package com.valrora.baca.model_helper;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.util.BuildUtil;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.validation.ResponseValidator;

import java.util.Set;

class FirstRemoteCategoryTask implements Runnable {
    final int requestId;
    final AdRecord account;
    final Set newItems;
    final Set existingItems;
    final FeatureModel owner;

    FirstRemoteCategoryTask(FeatureModel featureModel, int requestId, AdRecord account, Set existingItems, Set newItems) {
        this.owner = featureModel;
        this.requestId = requestId;
        this.account = account;
        this.existingItems = existingItems;
        this.newItems = newItems;
    }

    @Override
    public void run() {
        // The counter advances on every run, whether or not anything is logged.
        int sequence = BacaApp.startCount.getAndAdd(1);
        // Short-circuit: consumeDevCategoryNeedLog is called only on debug builds, and its answer
        // is read once so start and end events are logged together or not at all.
        boolean devNeedsLog = BuildUtil.isDebugBuild() && AppPreferences.getInstance().consumeDevCategoryNeedLog();
        if (devNeedsLog) {
            // Each event has its own try, so a throwing Answers call blocks neither the other
            // event nor the load.
            try {
                Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteStartCategory-" + this.requestId + "-" + sequence));
            } catch (Throwable ignored) {
            }
            try {
                Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteStartCategory"));
            } catch (Throwable ignored) {
            }
        }
        CategoryLoadResult categoryLoadResult = new CategoryLoadResult();
        Throwable error = null;
        try {
            FeatureModel.loadCategories(this.account, this.existingItems, this.newItems, categoryLoadResult);
        } catch (Throwable loadError) {
            // Reset to -1 because loadCategories may have written a code before throwing.
            categoryLoadResult.errorCode = -1;
            // The error report is handed over before the apply task below.
            TaskExecutor.runOnMainThread(false, new FirstRemoteCategoryErrorTask(this, loadError));
            error = loadError;
        }
        sequence = BacaApp.stopCount.getAndAdd(1);
        if (devNeedsLog) {
            try {
                if (ResponseValidator.isSuccess(categoryLoadResult.errorCode)) {
                    Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteEndCategoryOK-" + this.requestId + "-" + sequence));
                } else {
                    Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteEndCategoryError-" + this.requestId + "-" + sequence).putCustomAttribute("ErrorCode", String.valueOf(categoryLoadResult.errorCode)));
                }
            } catch (Throwable ignored) {
            }
            try {
                if (ResponseValidator.isSuccess(categoryLoadResult.errorCode)) {
                    Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteEndCategoryOK"));
                } else {
                    Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteEndCategoryError").putCustomAttribute("ErrorCode", String.valueOf(categoryLoadResult.errorCode)));
                }
            } catch (Throwable ignored) {
            }
        }
        // Posted whether or not the load threw, so the apply task can clear the owner's loading
        // flag; the rethrow comes after so it cannot prevent this.
        TaskExecutor.runOnMainThread(false, new FirstRemoteCategoryApplyTask(this, categoryLoadResult));
        if (error != null) {
            throw new RuntimeException(error);
        }
    }
}
