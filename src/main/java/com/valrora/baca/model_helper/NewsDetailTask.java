/*
 * Fetches one news item's detail off the main thread and posts NewsDetailDone with the result. In
 * debug builds, when consumeDevNewsDetailNeedLog returns true, it logs start and end analytics
 * events tagged with the channel id and with start and end counters that BacaApp shares across
 * requests. A thrown fetch is recorded as code -1, still handed to NewsDetailDone, and rethrown
 * after that hand-off is posted.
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

class NewsDetailTask implements Runnable {
    final NewsListCache owner;
    final int channelId;
    final AdRecord account;
    final int page;
    final long newsId;
    final String pageId;
    final int pageIndex;

    NewsDetailTask(final NewsListCache owner, final int channelId, final AdRecord account, final int page, final long newsId, final String pageId, final int pageIndex) {
        this.owner = owner;
        this.channelId = channelId;
        this.account = account;
        this.page = page;
        this.newsId = newsId;
        this.pageId = pageId;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {
        // The counter advances on every run, logged or not, and getAndAdd returns the old value;
        // e.g. the third list or detail request to start gets 2.
        final int startCount = BacaApp.startCount.getAndAdd(1);
        // The && skips the preference call outside debug builds, so it is only consumed there.
        final boolean devNeedsLog = BuildUtil.isDebugBuild() && AppPreferences.getInstance().consumeDevNewsDetailNeedLog();
        if (devNeedsLog) {
            // Each analytics call has its own try, so a logging failure neither stops the fetch
            // nor skips the other event.
            try {
                Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteStartNewsDetail-" + this.channelId + "-" + startCount));
            } catch (final Throwable t) {
            }
            try {
                Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteStartNewsDetail"));
            } catch (final Throwable t) {
            }
        }
        final NewsDetailResult result = new NewsDetailResult();
        Throwable t = null;
        try {
            NewsListCache.fetchNewsDetail(this.account, this.page, this.newsId, this.pageId, this.pageIndex, result);
        } catch (final Throwable et) {
            t = et;
            // Code -1 marks a thrown fetch in the result passed on.
            result.code = -1;
        }
        // Taken after the fetch ends, failed ones included, so this counter orders completions,
        // not starts.
        final int endCount = BacaApp.endCount.getAndAdd(1);
        if (devNeedsLog) {
            try {
                if (ResponseValidator.isSuccess(result.code)) {
                    Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteEndNewsDetailOK-" + this.channelId + "-" + endCount));
                } else {
                    // Failure events carry the code as an ErrorCode attribute, e.g. "-1" for a
                    // thrown fetch.
                    Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteEndNewsDetailError-" + this.channelId + "-" + endCount).putCustomAttribute("ErrorCode", String.valueOf(result.code)));
                }
            } catch (final Throwable t2) {
            }
            try {
                if (ResponseValidator.isSuccess(result.code)) {
                    Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteEndNewsDetailOK"));
                } else {
                    Answers.getInstance().logCustom(new CustomEvent("DevFirstRemoteEndNewsDetailError").putCustomAttribute("ErrorCode", String.valueOf(result.code)));
                }
            } catch (final Throwable t2) {
            }
        }
        // Posted before the rethrow, so the pending fetch is cleared even on error.
        TaskExecutor.runOnMainThread(false, new NewsDetailDone(this, result));
        if (t != null) {
            throw new RuntimeException(t);
        }
    }
}
