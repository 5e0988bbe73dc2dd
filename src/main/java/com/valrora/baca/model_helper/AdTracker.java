/*
 * Queues tracking events and sends them in batches to the news server. logEvent appends each event
 * to the shared unsent list and schedules send on a network thread. send takes the whole list,
 * posts it with the current account's encoded ids and token, and on failure puts the batch back at
 * the front, so order is kept and the next event retries it. The show, click, read and close
 * helpers only build pipe-separated labels for logEvent, and video play time uses one static start
 * timestamp.
 */
package com.valrora.baca.model_helper;

import com.mobvista.msdk.out.Campaign;
import com.valrora.baca.item.AdItem;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.network.response_data.TrackEventServiceExpression;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own event log: each event (category, action, time, label) is sent to the news server
 * on a network thread, as the account of the moment. Events that can't be sent are kept and go
 * with the next one.
 */
public final class AdTracker {
    /**
     * Guarded by its own monitor in logEvent and send, since callers' threads and network threads
     * all touch it.
     */
    private static final List<TrackEventServiceExpression> unsent = new ArrayList<TrackEventServiceExpression>();
    /**
     * Read and written without a lock; 0 means no play is being measured.
     */
    private static long videoPlayStart;

    /** How a news screen was closed. */
    public enum CloseType {
        finish, back
    }

    private AdTracker() {
    }

    public static void logEvent(String category, String action, long time, String label) {
        TrackEventServiceExpression event = new TrackEventServiceExpression();
        event.Category = category;
        event.Action = action;
        event.Time = time;
        event.Label = label;
        // The event is queued before its send task is submitted, so that task finds it unless an
        // earlier task has already taken it.
        synchronized (unsent) {
            unsent.add(event);
        }
        // One send task is submitted per event; a task that finds the list already drained returns
        // early, so a burst of events can leave in a single batch.
        TaskExecutor.submitNetworkTask(new Runnable() {
            @Override
            public void run() {
                send();
            }
        });
    }

    public static void track(String category, String action, long time, String label) {
        logEvent(category, action, time, label);
    }

    static void send() {
        List<TrackEventServiceExpression> events;
        synchronized (unsent) {
            if (unsent.isEmpty()) {
                return;
            }
            // Copying and clearing under the lock hands the batch to this thread alone; events
            // logged meanwhile wait for their own send task.
            events = new ArrayList<TrackEventServiceExpression>(unsent);
            unsent.clear();
        }
        // The account is read when the batch is sent, not when each event was logged, so queued
        // events go out under whichever account is current at that moment.
        AdRecord account = AccountHelper.getInstance().getAccount();
        boolean sent = false;
        try {
            sent = ApiClient.getInstance().sendEvents(CommonUtils.urlEncode(account.getUserId()),
                    CommonUtils.urlEncode(account.getDeviceId()), CommonUtils.urlEncode(account.getToken()), events)
                    .execute().isSuccessful();
        } catch (Exception e) {
            sent = false;
        }
        if (!sent) {
            synchronized (unsent) {
                // Re-inserting at index 0 keeps the failed batch ahead of events logged during the
                // post; e.g. a failed [a, b] with c queued meanwhile gives [a, b, c].
                unsent.addAll(0, events);
            }
        }
    }

    private static String adName(AdItem item, Campaign campaign) {
        if (item != null) {
            return "own:" + item.getName();
        }
        // Own ads are labelled own:name and campaigns campaign:appName; when both arguments are
        // null the name is an empty string.
        return campaign == null ? "" : "campaign:" + campaign.getAppName();
    }

    /** An ad shown in a news list or page: the news it sits by and where it came from. */
    public static void trackShow(AdItem item, Campaign campaign, String sourceMedia, long newsId, String placementId) {
        // The label joins the ad name with the news id, source and placement, separated by '|'.
        logEvent("Ad", "Show", System.currentTimeMillis(),
                adName(item, campaign) + "|news:" + newsId + "|source:" + sourceMedia + "|placement:" + placementId);
    }

    /** An ad shown at a list position. */
    public static void trackShow(AdItem item, Campaign campaign, int position, String placementId) {
        // Same as the news variant, but with the list position in place of the news and source
        // fields.
        logEvent("Ad", "Show", System.currentTimeMillis(),
                adName(item, campaign) + "|position:" + position + "|placement:" + placementId);
    }

    public static void trackClick(AdItem item, Campaign campaign, String sourceMedia, long newsId, String placementId) {
        logEvent("Ad", "Click", System.currentTimeMillis(),
                adName(item, campaign) + "|news:" + newsId + "|source:" + sourceMedia + "|placement:" + placementId);
    }

    public static void trackClick(AdItem item, Campaign campaign, int position, String placementId) {
        logEvent("Ad", "Click", System.currentTimeMillis(),
                adName(item, campaign) + "|position:" + position + "|placement:" + placementId);
    }

    /** A read of a news item: when it started and ended, for how many seconds, and whether to the end. */
    public static void trackReadEvent(long newsId, String pageId, int pageIndex, long startTime, long endTime,
                                      long durationSeconds, boolean completed) {
        // The event is timed at endTime rather than at the moment of logging, and durationSeconds
        // is passed through as given, not derived from start and end.
        logEvent("Read", "ReadNews", endTime, "news:" + newsId + "|page:" + pageId + "|index:" + pageIndex
                + "|start:" + startTime + "|seconds:" + durationSeconds + "|completed:" + completed);
    }

    public static void trackReadDuration(long newsId, String pageId, int pageIndex, long startTime, long endTime,
                                         long durationSeconds, boolean completed) {
        trackReadEvent(newsId, pageId, pageIndex, startTime, endTime, durationSeconds, completed);
    }

    private static String openLabel(NewsItem news, String pageId, int pageIndex, String fetchTag, String fromPage,
                                    String guid) {
        // Shared by the open and close reports, so a close label begins with exactly the fields of
        // its open label, including the guid.
        return "news:" + news.getNewsId() + "|page:" + pageId + "|index:" + pageIndex + "|tag:" + fetchTag
                + "|from:" + fromPage + "|guid:" + guid;
    }

    /** A news item opened: its page, fetch tag and source page, and the id that its close report shares. */
    public static void reportArticleOpen(NewsItem news, String pageId, int pageIndex, String fetchTag, String fromPage,
                                         String guid) {
        logEvent("Read", "Open", System.currentTimeMillis(), openLabel(news, pageId, pageIndex, fetchTag, fromPage, guid));
    }

    /** Its close under the open's id: when the open started, the seconds spent stopped, and how it closed. */
    public static void reportArticleClose(NewsItem news, String pageId, int pageIndex, String fetchTag, String fromPage,
                                          String guid, long startTime, long endTime, long stoppedSeconds, CloseType type) {
        // The close report appends start, stopped seconds and the CloseType name (finish or back)
        // to the open label, and is timed at endTime.
        logEvent("Read", "Close", endTime, openLabel(news, pageId, pageIndex, fetchTag, fromPage, guid)
                + "|start:" + startTime + "|stopped:" + stoppedSeconds + "|close:" + type);
    }

    public static void markVideoPlayStart() {
        // A second start before a stop overwrites the first, so only the latest start is measured.
        videoPlayStart = System.currentTimeMillis();
    }

    /** Reports the milliseconds played since the last markVideoPlayStart, once per start. */
    public static void markVideoPlayStop() {
        // E.g. a start at 1000 ms and a stop at 4500 ms log ms:3500; a stop without a start logs
        // nothing.
        if (videoPlayStart > 0) {
            long now = System.currentTimeMillis();
            logEvent("Video", "PlayTime", now, "ms:" + (now - videoPlayStart));
            videoPlayStart = 0;
        }
    }
}
