/*
 * Holds the last trending topics loaded from the server and reloads them on demand. refresh starts
 * at most one request at a time and builds the items on a network task. Then, on the main thread,
 * it swaps in the new list when there is one and tells every listener whether the load worked.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdRecord;
import com.valrora.baca.item.TrendingItem;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.network.response_data.TrendingListServiceExpression;
import com.valrora.baca.network.response_data.TrendingServiceExpression;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.validation.ResponseValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The trending topics of the trending grid (main thread), loaded from the news server by refresh.
 */
public final class TrendingDataManager {
    private static TrendingDataManager instance;

    /**
     * Replaced as a whole and never edited in place, and getItems hands out copies, so callers
     * cannot change it.
     */
    private List<TrendingItem> items = new ArrayList<>();
    /**
     * Read and written without a lock, so refresh and its completion step must both run on the
     * main thread for this guard to hold.
     */
    private boolean loading;
    /**
     * add does not check for duplicates, so a listener added twice is called twice. Copy-on-write
     * lets listeners remove themselves during a callback.
     */
    private final List<TrendingDataListener> listeners = new CopyOnWriteArrayList<>();

    private TrendingDataManager() {
    }

    public static synchronized TrendingDataManager getInstance() {
        if (instance == null) {
            instance = new TrendingDataManager();
        }
        return instance;
    }

    public List<TrendingItem> getItems() {
        return new ArrayList<>(items);
    }

    public void addListener(TrendingDataListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TrendingDataListener listener) {
        listeners.remove(listener);
    }

    /** Loads the topics; the listeners hear the end (the topics stay as they were on failure). */
    public void refresh() {
        // A call made while a load is under way is dropped; its caller still hears the result of
        // the running load through the listeners.
        if (loading) {
            return;
        }
        loading = true;
        final AdRecord account = AccountHelper.getInstance().getAccount();
        TaskExecutor.submitNetworkTask(new Runnable() {
            @Override
            public void run() {
                List<TrendingItem> loaded = null;
                try {
                    TrendingListServiceExpression answer = ApiClient.getInstance().fetchTrending(CommonUtils.urlEncode(account.getUserId()),
                            CommonUtils.urlEncode(account.getDeviceId()), CommonUtils.urlEncode(account.getToken())).execute().body();
                    // A missing list counts as failure, while an empty list succeeds and empties
                    // the topics.
                    if (answer != null && ResponseValidator.isSuccess(answer.Code) && answer.List != null) {
                        loaded = new ArrayList<>();
                        for (TrendingServiceExpression exp : answer.List) {
                            // Null entries are skipped.
                            if (exp != null) {
                                loaded.add(TrendingItem.fromExpression(exp));
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception drops any items built so far and reports failure.
                    loaded = null;
                }
                final List<TrendingItem> result = loaded;
                TaskExecutor.runOnMainThread(false, new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the listeners run, so a listener may call refresh again
                        // at once.
                        loading = false;
                        if (result != null) {
                            items = result;
                        }
                        for (TrendingDataListener listener : listeners) {
                            listener.onTrendingDataChanged(result != null);
                        }
                    }
                });
            }
        });
    }
}
