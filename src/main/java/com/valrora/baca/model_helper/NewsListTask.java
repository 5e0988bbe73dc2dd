/*
 * Fetches one category's news list off the main thread, reports any failure, and posts
 * NewsListDone to apply the result. The request carries the latest and more flags plus the known
 * and ignored id sets. In debug builds, when consumeDevNewsListNeedLog returns true, start and end
 * analytics events are logged with the channel id and with counters shared with NewsDetailTask.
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

class NewsListTask implements Runnable {
    final NewsListCache owner;
    final int channelId;
    final AdRecord account;
    final long categoryId;
    final boolean refresh;
    final boolean loadMore;
    final Set ids;
    final Set ignored;
    /**
     * NewsListDone reads this to keep the ad preload wait within 3.5 s of this moment.
     */
    final long startTime;

    NewsListTask(final NewsListCache owner, final int channelId, final AdRecord account, final long categoryId, final boolean loadLatest, final boolean loadMore, final Set ids, final Set ignored, final long startTime) {
        this.owner = owner;
        this.channelId = channelId;
        this.account = account;
        this.categoryId = categoryId;
        // The loadLatest argument is stored as refresh and passed to the fetch under that name.
        this.refresh = loadLatest;
        this.loadMore = loadMore;
        this.ids = ids;
        this.ignored = ignored;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        // The counter advances on every run, logged or not, and getAndAdd returns the old value;
        // e.g. the first request of any kind to start gets 0.
        final int startCount = BacaApp.startCount.getAndAdd(1);
        // The && means the preference is only consumed in debug builds.
        final boolean devNeedsLog = BuildUtil.isDebugBuild() && AppPreferences.getInstance().consumeDevNewsListNeedLog();
        if (devNeedsLog) {
            // Each analytics call has its own try, so a logging failure cannot stop the fetch or
            // skip the other event.
            try {
                Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteStartNewsList-" + this.channelId + "-" + startCount));
            } catch (final Throwable t) {
            }
            try {
                Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteStartNewsList"));
            } catch (final Throwable e) {
            }
        }
        final NewsListResult result = new NewsListResult();
        Throwable error = null;
        try {
            NewsListCache.fetchNewsFromNetwork(this.account, this.categoryId, this.refresh, this.loadMore, this.ids, this.ignored, result);
        } catch (final Throwable t) {
            error = t;
            // Code -1 marks the thrown fetch for the logging below and for NewsListDone.
            result.code = -1;
            // The error reporter is posted before NewsListDone, so the failure is reported ahead
            // of the result being applied.
            TaskExecutor.runOnMainThread(false, new NewsListErrorReporter(this, t));
        }
        // Taken after the fetch ends, failed ones included, so this counter orders completions,
        // not starts.
        final int endCount = BacaApp.endCount.getAndAdd(1);
        if (devNeedsLog) {
            try {
                if (ResponseValidator.isSuccess(result.code)) {
                    Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteEndNewsListOK-" + this.channelId + "-" + endCount));
                } else {
                    // Failure events carry the code as an ErrorCode attribute, e.g. "-1" for a
                    // thrown fetch.
                    Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteEndNewsListError-" + this.channelId + "-" + endCount).putCustomAttribute("ErrorCode", String.valueOf(result.code)));
                }
            } catch (final Throwable e) {
            }
            try {
                if (ResponseValidator.isSuccess(result.code)) {
                    Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteEndNewsListOK"));
                } else {
                    Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteEndNewsListError").putCustomAttribute("ErrorCode", String.valueOf(result.code)));
                }
            } catch (final Throwable t) {
            }
        }
        // Posted before the rethrow, so the pending category update is cleared even on error.
        TaskExecutor.runOnMainThread(false, new NewsListDone(this, result));
        if (error != null) {
            throw new RuntimeException(error);
        }
    }
}
