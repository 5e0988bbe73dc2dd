/*
 * Singleton holding per-category banner lists and the notice list. Banners go in and come out as
 * copies under a lock on the map; loadNotices replaces the notices as a whole on a network task,
 * and readers get a copy. Every change is posted to the registered BannerListeners through
 * TaskExecutor.runOnMainThread. Read state compares the newest notice CreatedAt with the stored
 * read time, so markNoticeRead clears hasNewNotice until a newer notice arrives.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdRecord;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.network.response_data.BannerServiceExpression;
import com.valrora.baca.network.response_data.NoticeListServiceExpression;
import com.valrora.baca.network.response_data.NoticeServiceExpression;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.validation.ResponseValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The in-feed banners of each category, as the news lists last brought them, and the notices
 * from the server with their read state: a notice is new while it is newer than the time the
 * notices were last marked read (AppPreferences' read message time).
 */
public final class BannerModel {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built object.
     */
    private static volatile BannerModel instance;

    /**
     * Category id to banner list; every access synchronizes on this map, so callers never share
     * the stored lists.
     */
    private final Map<Long, List<BannerServiceExpression>> banners = new HashMap<Long, List<BannerServiceExpression>>();
    /**
     * Copy-on-write so notifyListeners can iterate while listeners add or remove themselves.
     */
    private final CopyOnWriteArrayList<BannerListener> listeners = new CopyOnWriteArrayList<BannerListener>();
    /**
     * Replaced as a whole and never changed in place, so a reader on any thread sees either the
     * old list or the new one.
     */
    private volatile List<NoticeServiceExpression> notices = new ArrayList<NoticeServiceExpression>();

    private BannerModel() {
    }

    public static BannerModel getInstance() {
        if (instance == null) {
            synchronized (BannerModel.class) {
                if (instance == null) {
                    instance = new BannerModel();
                }
            }
        }
        return instance;
    }

    public void addBannerListener(BannerListener listener) {
        if (listener != null) {
            // addIfAbsent keeps a listener that registers twice from being called twice per
            // change.
            listeners.addIfAbsent(listener);
        }
    }

    public void removeBannerListener(BannerListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        TaskExecutor.runOnMainThread(false, new Runnable() {
            @Override
            public void run() {
                for (BannerListener listener : listeners) {
                    listener.onBannerChanged();
                }
            }
        });
    }

    /** Keeps the banners a page of the category's news list brought. */
    public void updateBanners(long categoryId, List<BannerServiceExpression> list) {
        synchronized (banners) {
            // A null list clears the category's banners. The copy keeps later changes to the
            // caller's list out of the model.
            banners.put(categoryId, list == null ? new ArrayList<BannerServiceExpression>()
                    : new ArrayList<BannerServiceExpression>(list));
        }
        notifyListeners();
    }

    public List<BannerServiceExpression> getBanners(long categoryId) {
        synchronized (banners) {
            List<BannerServiceExpression> list = banners.get(categoryId);
            return list == null ? new ArrayList<BannerServiceExpression>() : new ArrayList<BannerServiceExpression>(list);
        }
    }

    /** The notices as last loaded, newest first. */
    public List<NoticeServiceExpression> getNotices() {
        return new ArrayList<NoticeServiceExpression>(notices);
    }

    /** Loads the notices from the server; the optional done runs on the main thread afterwards. */
    public void loadNotices(final Runnable done) {
        TaskExecutor.submitNetworkTask(new Runnable() {
            @Override
            public void run() {
                AdRecord account = AccountHelper.getInstance().getAccount();
                NoticeListServiceExpression result = null;
                try {
                    result = ApiClient.getInstance().fetchNotices(CommonUtils.urlEncode(account.getUserId()),
                            CommonUtils.urlEncode(account.getDeviceId()), CommonUtils.urlEncode(account.getToken()))
                            .execute().body();
                } catch (Exception e) {
                    // Any network or parse failure counts as no result.
                    result = null;
                }
                // Only a successful response with a list replaces the notices and notifies;
                // otherwise the old notices stay.
                if (result != null && ResponseValidator.isSuccess(result.Code) && result.List != null) {
                    notices = new ArrayList<NoticeServiceExpression>(result.List);
                    notifyListeners();
                }
                // done runs whether or not the load succeeded.
                TaskExecutor.runOnMainThread(false, done);
            }
        });
    }

    private long newestNoticeTime() {
        // Starting at zero means an empty notice list is never newer than a read time of zero or
        // more.
        long newest = 0;
        for (NoticeServiceExpression notice : notices) {
            // Example: CreatedAt values 100, 250 and 180 give 250.
            newest = Math.max(newest, notice.CreatedAt);
        }
        return newest;
    }

    public boolean hasNewNotice() {
        // Strictly later only; a notice whose time equals the read time counts as read.
        return newestNoticeTime() > AppPreferences.getInstance().getReadMessageTime();
    }

    /** Whether the personal area has news from this model (its notices). */
    public boolean hasNewBanner() {
        return hasNewNotice();
    }

    /** Counts every notice loaded so far as read. */
    public void markNoticeRead() {
        long newest = newestNoticeTime();
        // The read time only moves forward, and nothing is written or notified when all notices
        // are read. For example, a read time of 300 with a newest notice of 250 changes nothing.
        if (newest > AppPreferences.getInstance().getReadMessageTime()) {
            AppPreferences.getInstance().setReadMessageTime(newest);
            notifyListeners();
        }
    }
}
