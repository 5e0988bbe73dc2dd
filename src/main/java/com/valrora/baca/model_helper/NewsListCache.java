/*
 * Keeps every in-memory view of the news and lets only one request run per news id, category,
 * keyword and for the favourites. The public request methods note who waits, with callbacks keyed
 * by id or keyword and ids in the pending sets, then submit a task. The results land in package
 * methods such as appendCategoryNews, applyKeywordNews, storeNews and notifyNewsFetched. Every
 * fetched item passes through put, so each id maps to one NewsItem object that all lists share. A
 * changed item goes through change, which saves it on the database executor and tells the news
 * listeners. The per-category id sets and the favourite ids are written to preferences, and
 * loadPersistedState reads them back at start.
 */
package com.valrora.baca.model_helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.util.LongSparseArray;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrora.baca.activity.ErrorBundle;
import com.valrora.baca.activity.SaveTrendingNewsCallback;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.cache.NewsDatabase;
import com.valrora.baca.cache.NewsDetailLoadCallback;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.item.NewsDetail;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.network.response_data.BannerServiceExpression;
import com.valrora.baca.network.response_data.NewsDetailServiceExpression;
import com.valrora.baca.network.response_data.NewsListServiceExpression;
import com.valrora.baca.network.response_data.NewsServiceExpression;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.validation.ResponseValidator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The news store (main thread): the news list of each category and keyword, the user's
 * favourites, and every news item by id, fetched from the news server through ApiClient and kept
 * in the local store (NewsItem's tables) so the lists come back after a restart. The static fetch
 * methods run on worker threads inside the tasks (NewsListTask, NewsDetailTask, ...), whose Done
 * runnables hand the results back here.
 */
public final class NewsListCache {
    /** Result code of the server for a news id it does not know. */
    static final int CODE_NOT_FOUND = 404;
    /**
     * Count asked for on every keyword page, first or next.
     */
    static final int KEYWORD_PAGE_SIZE = 10;

    private static NewsListCache instance;
    private static final Gson GSON = new Gson();

    /** Every news item known, by id. */
    final Map<Long, NewsItem> items = new HashMap<>();
    /** The body text of news items, by id. */
    final Map<Long, NewsDetail> details = new HashMap<>();
    /** The news list of each category, ads and banners placed in. */
    final Map<Long, List<NewsItem>> categoryNews = new HashMap<>();
    /** Categories with a network fetch running. */
    final Set<Long> pendingCategoryUpdates = new HashSet<>();
    /** Categories whose running fetch is a load-more (appends rather than refreshes). */
    final Set<Long> loadingMore = new HashSet<>();
    /** The ids of each category's last fetched page (kept as the last-refresh set). */
    final Map<Long, Set<Long>> categoryHiddenIds = new HashMap<>();
    /** The ids read in each category since its last refresh. */
    final Map<Long, Set<Long>> categoryReadIds = new HashMap<>();
    /** The size of each category's last fetched page, ads included. */
    final Map<Long, Integer> adsPositions = new HashMap<>();
    final Map<Long, Long> fetchTimes = new HashMap<>();
    /** Categories being read back from the local store, and those read back. */
    final Set<Long> pendingCategories = new HashSet<>();
    final Set<Long> loadedCategories = new HashSet<>();
    /** Categories whose list came from the local store (no fetch had filled them yet). */
    final Set<Long> restoredCategories = new HashSet<>();
    final Map<Long, Integer> categoryPages = new HashMap<>();
    /** News ids the user does not want to see again. */
    final Set<Long> ignoredIds = new HashSet<>();

    /**
     * Holds news rows only, in fetch order; a successful refresh replaces the list object.
     */
    final Map<String, List<NewsItem>> keywordNews = new HashMap<>();
    /**
     * Pages fetched per keyword: reset to 0 by a refresh and raised after each success, so it is
     * the page loadMoreNews asks for next; after a refresh it is 1.
     */
    final Map<String, Integer> keywordPages = new HashMap<>();
    /**
     * A key present means a fetch of that keyword is running; its list may be empty when the fetch
     * started with no callback.
     */
    final Map<String, List<KeywordListCallback>> keywordCallbacks = new HashMap<>();
    /**
     * Per-keyword copy-on-write lists, made on the first add and kept even when emptied.
     */
    final Map<String, List<KeywordChangeListener>> keywordListeners = new HashMap<>();

    /** News fetches by id that are running, and who waits for them. */
    final Set<Long> pendingNewsFetches = new HashSet<>();
    /**
     * Plain objects, since NewsFetchCallback and SaveTrendingNewsCallback wait in the same list;
     * notifyNewsFetched tells them apart.
     */
    final Map<Long, List<Object>> fetchCallbacks = new HashMap<>();
    /**
     * Waiting body requests per id; notifyNewsFetched answers and removes them together with the
     * item fetch.
     */
    final Map<Long, List<NewsDetailLoadCallback>> detailCallbacks = new HashMap<>();

    /** The favourites, latest first. */
    final List<Long> favoriteIds = new ArrayList<>();
    List<Long> pendingFavorites = new ArrayList<>();
    /** Favourites taken back since the last page was asked for: a page asked for before may still hold them. */
    final Set<Long> droppedFavorites = new HashSet<>();
    /** The next favourites page to fetch; -1 when all are here. */
    int syncIndex;
    /**
     * Set at the start of a favourites sync, including the one loadPersistedState begins; while
     * true, further requests only queue their callback.
     */
    boolean favoriteSyncing;
    boolean favoritesReady;
    /**
     * Holds FavoriteListCallback and Callback objects alike; notifyFavoriteSync answers each once.
     */
    final List<Object> favoriteCallbacks = new ArrayList<>();

    /**
     * Copy-on-write lists let a listener remove itself while being notified.
     */
    private final List<NewsListListener> newsListListeners = new CopyOnWriteArrayList<>();
    private final List<ChangeListener> changeListeners = new CopyOnWriteArrayList<>();
    private final List<ImageNewsCallback> newsListeners = new CopyOnWriteArrayList<>();

    private NewsListCache() {
        TaskExecutor.runOnMainThread(false, new EventBinder(this));
    }

    /**
     * Synchronized, so concurrent first calls make one instance.
     */
    public static synchronized NewsListCache getInstance() {
        if (instance == null) {
            instance = new NewsListCache();
        }
        return instance;
    }

    private static String enc(String value) {
        return CommonUtils.urlEncode(value);
    }

    private static AdRecord account() {
        return AccountHelper.getInstance().getAccount();
    }

    /**
     * Comma-joins the ids in the collection's order, skipping nulls: {5, null, 7} gives "5,7", and
     * null or empty gives an empty string.
     */
    private static String join(Collection ids) {
        StringBuilder text = new StringBuilder();
        if (ids != null) {
            for (Object id : ids) {
                if (id != null) {
                    text.append(text.length() > 0 ? "," : "").append(id);
                }
            }
        }
        return text.toString();
    }

    /**
     * A null list gives an empty one; null entries and those fromExpression rejects are dropped,
     * and only the item itself is kept, not the related items in pair.second.
     */
    private static List<NewsItem> toItems(List<NewsServiceExpression> list, boolean favorite) {
        List<NewsItem> result = new ArrayList<>();
        if (list != null) {
            for (NewsServiceExpression exp : list) {
                Pair<NewsItem, List<NewsItem>> pair = exp == null ? null : NewsItem.fromExpression(exp, favorite, false);
                if (pair != null) {
                    result.add(pair.first);
                }
            }
        }
        return result;
    }

    /**
     * One page of a category: without ids the first page, else the next news after them. The
     * page's banners and ad places come as InFeedBanner and Ad items at their positions.
     */
    static void fetchNewsFromNetwork(AdRecord account, long categoryId, boolean loadLatest, boolean loadMore, Set ids, Set ignored, NewsListResult result) throws IOException {
        NewsListServiceExpression exp = ApiClient.getInstance().fetchNewsList(enc(account.getUserId()), enc(account.getDeviceId()), enc(account.getToken()),
                categoryId, loadLatest, loadMore, join(ids), join(ignored)).execute().body();
        // -3 marks a missing body; the result's items stay as they were.
        if (exp == null) {
            result.code = -3;
            return;
        }
        // Items go in first, then banners, then ad rows, so each inserted position counts the rows
        // already placed.
        result.code = exp.Code;
        result.items = toItems(exp.List, false);
        if (exp.Banners != null) {
            result.banners = exp.Banners;
            for (BannerServiceExpression banner : exp.Banners) {
                NewsItem item = NewsItem.createBanner(banner.ImageUrl, banner.TargetUrl, banner.PageId);
                if (item != null) {
                    // Positions are clamped to 0..size: with 4 items, a banner at 9 lands last, at
                    // index 4, and one at -1 lands first.
                    result.items.add(Math.max(0, Math.min(banner.Position, result.items.size())), item);
                }
            }
        }
        if (exp.AdPositions != null) {
            for (Integer position : exp.AdPositions) {
                // Ad placeholders go in the order of the positions, so an earlier insert shifts
                // where a later position falls.
                result.items.add(Math.max(0, Math.min(position, result.items.size())), NewsItem.createAd());
            }
        }
    }

    /** One page of the news of a keyword (a tag or a trending topic). */
    static void fetchKeywordNews(AdRecord account, String keyword, boolean refresh, int page, String tag, int count, NewsListResult result) throws IOException {
        // A refresh always asks for page 0, whatever page holds.
        NewsListServiceExpression exp = ApiClient.getInstance().fetchKeywordNews(enc(account.getUserId()), enc(account.getDeviceId()), enc(account.getToken()),
                keyword, refresh ? 0 : page, tag, count).execute().body();
        if (exp == null) {
            result.code = -3;
            return;
        }
        result.code = exp.Code;
        result.items = toItems(exp.List, false);
    }

    /**
     * One news item by id with its related news and its body. The related news and the body go
     * to the cache before NewsDetailDone runs, so the item's listeners find them.
     */
    static void fetchNewsDetail(AdRecord account, int page, long newsId, String pageId, int pageIndex, final NewsDetailResult result) throws IOException {
        NewsDetailServiceExpression exp = ApiClient.getInstance().fetchNewsDetail(enc(account.getUserId()), enc(account.getDeviceId()), enc(account.getToken()),
                newsId, pageId, pageIndex).execute().body();
        if (exp == null) {
            result.code = -3;
            return;
        }
        result.code = exp.Code;
        Pair<NewsItem, List<NewsItem>> pair = exp.News == null ? null : NewsItem.fromExpression(exp.News, false, true);
        // A success code without a convertible item becomes -3, so the success branch below never
        // meets a null pair.
        if (ResponseValidator.isSuccess(result.code) && pair == null) {
            result.code = -3;
        }
        if (ResponseValidator.isSuccess(result.code)) {
            result.news = pair.first;
            if (exp.CategoryIds != null) {
                result.categories = exp.CategoryIds;
            }
            final List<NewsItem> relatives = pair.second;
            // The body is keyed by the requested newsId, not by the id in the answer.
            final NewsDetail detail = new NewsDetail(newsId, exp.Content);
            // Only the body and the related news are posted here; the item itself travels back in
            // result.news.
            TaskExecutor.runOnMainThread(false, new Runnable() {
                @Override
                public void run() {
                    getInstance().storeDetail(detail, relatives);
                }
            });
        }
    }

    /** One page of the user's favourites. */
    static void fetchFavoriteNews(AdRecord account, int page, int size, FavoriteListResult result) throws IOException {
        NewsListServiceExpression exp = ApiClient.getInstance().fetchFavorites(enc(account.getUserId()), enc(account.getDeviceId()), enc(account.getToken()),
                page, size).execute().body();
        if (exp == null) {
            result.code = -3;
            return;
        }
        result.code = exp.Code;
        // With true, the rows are built as favourites.
        result.items = toItems(exp.List, true);
        result.syncIndex = exp.SyncIndex;
    }

    /**
     * The instance methods here reach the database only inside save's database task.
     */
    private static SQLiteDatabase database() {
        return NewsDatabase.getInstance(BacaApp.getApplication()).getWritableDatabase();
    }

    private static SharedPreferences store() {
        return BacaApp.getApplication().getSharedPreferences("news_cache", Context.MODE_PRIVATE);
    }

    /**
     * LongSparseArray keeps its entries sorted by id, so callers that want another order sort or
     * walk their own list.
     */
    static LongSparseArray<NewsItem> loadItemsById(Set ids) {
        return NewsItem.loadByIds(database(), ids);
    }

    /** A category's last fetched page, read back from the local store, newest first. */
    static void loadCategoryNews(long categoryId, CategoryResult result) {
        // Static, so it parses the last-refresh map from preferences itself rather than using
        // categoryHiddenIds.
        Map<Long, Set<Long>> refreshIds = parseIdMap(AppPreferences.getInstance().getLastRefreshNewsIdSetMap());
        LongSparseArray<NewsItem> stored = loadItemsById(refreshIds.get(categoryId));
        for (int i = 0; i < stored.size(); i++) {
            result.items.add(stored.valueAt(i));
        }
        java.util.Collections.sort(result.items, new java.util.Comparator<NewsItem>() {
            @Override
            public int compare(NewsItem a, NewsItem b) {
                return Long.compare(b.getCreateTime(), a.getCreateTime());
            }
        });
        // Rounds up to pages of 10: 0 items give 0 pages, 10 give 1, 11 give 2.
        result.pages = (result.items.size() + 9) / 10;
    }

    /** The stored favourites in their order; ids with no stored news are pending. */
    static void resolveFavorites(List ids, FavoriteResult result) {
        // One database read covers all ids; the loop then keeps the ids' order, and each element
        // must be a Long or the cast throws.
        LongSparseArray<NewsItem> stored = loadItemsById(new HashSet(ids));
        for (Object id : ids) {
            NewsItem item = stored.get((Long) id);
            result.favorites.add((Long) id);
            if (item != null) {
                result.items.add(item);
            } else {
                result.pending.add((Long) id);
            }
        }
    }

    /**
     * A null, empty or malformed string gives a new empty map, so callers never get null.
     */
    private static Map<Long, Set<Long>> parseIdMap(String json) {
        try {
            Map<Long, Set<Long>> map = GSON.fromJson(json, new TypeToken<Map<Long, Set<Long>>>() {
            }.getType());
            if (map != null) {
                return map;
            }
        } catch (RuntimeException e) {
        }
        return new HashMap<>();
    }

    private void save(final Collection<NewsItem> news) {
        // Copied into a set before the task runs, so later changes to the caller's list do not
        // matter, and nulls and equal items are dropped; empty input submits nothing.
        final Set<NewsItem> copy = new HashSet<>();
        for (NewsItem item : news) {
            if (item != null) {
                copy.add(item);
            }
        }
        if (!copy.isEmpty()) {
            TaskExecutor.submitDatabaseTask(new Runnable() {
                @Override
                public void run() {
                    NewsItem.saveAll(database(), copy);
                }
            });
        }
    }

    /** Reads back the refresh/read id sets, the stored news of those ids and the favourites. */
    void loadPersistedState() {
        AppPreferences prefs = AppPreferences.getInstance();
        // putAll, so a stored set replaces whatever a category had in memory.
        categoryHiddenIds.putAll(parseIdMap(prefs.getLastRefreshNewsIdSetMap()));
        categoryReadIds.putAll(parseIdMap(prefs.getLastReadNewsIdSetMap()));
        // The stored news of every last-refresh id is read back in one database task.
        Set<Long> ids = new HashSet<>();
        for (Set<Long> set : categoryHiddenIds.values()) {
            ids.addAll(set);
        }
        if (!ids.isEmpty()) {
            TaskExecutor.submitDatabaseTask(new CollectTask(this, ids));
        }
        List<Long> favorites = CommonUtils.parseLongList(store().getString("favorite_ids", null));
        // Set before either path, so loadFavorites meanwhile only queues; with no stored ids, the
        // start-up sync is completed at once through ReloadCallback.
        favoriteSyncing = true;
        if (favorites == null || favorites.isEmpty()) {
            new ReloadCallback(this).onComplete();
        } else {
            TaskExecutor.submitDatabaseTask(new SaveListTask(this, favorites));
        }
    }

    /** Keeps the last-refresh and last-read id sets of the categories. */
    void persistState(boolean refreshed, boolean read) {
        // Each write stores the whole map; markNewsRead rewrites only the read map.
        if (refreshed) {
            AppPreferences.getInstance().setLastRefreshNewsIdSetMap(GSON.toJson(categoryHiddenIds));
        }
        if (read) {
            AppPreferences.getInstance().setLastReadNewsIdSetMap(GSON.toJson(categoryReadIds));
        }
    }

    private void persistFavorites() {
        // apply() keeps the main thread from waiting on the disk.
        store().edit().putString("favorite_ids", CommonUtils.longListToJson(favoriteIds)).apply();
    }

    /** The cached item, or null; with fetchIfMissing a missing one is fetched for the listeners. */
    public NewsItem getNews(long newsId, boolean fetchIfMissing) {
        // A missing item still returns null at once; when a fetch succeeds, the news listeners get
        // the item.
        NewsItem item = items.get(newsId);
        if (item == null && fetchIfMissing) {
            startNewsFetch(newsId, 0, "", 0);
        }
        return item;
    }

    /** Fetches a news item (with its related news and body); cb hears the end. */
    public void fetchNews(long newsId, int newsIndex, String pageId, int pageIndex, NewsFetchCallback cb) {
        // Queued before the fetch starts, so a fetch already running for this id answers this
        // callback too.
        addFetchCallback(newsId, cb);
        startNewsFetch(newsId, newsIndex, pageId, pageIndex);
    }

    /**
     * The same flow; notifyNewsFetched answers this kind through onSuccess.
     */
    public void fetchNews(long newsId, int newsIndex, String pageId, int pageIndex, SaveTrendingNewsCallback cb) {
        addFetchCallback(newsId, cb);
        startNewsFetch(newsId, newsIndex, pageId, pageIndex);
    }

    /** The body of a news item: from the cache, else fetched with the item. */
    public void loadNewsDetail(final long newsId, final NewsDetailLoadCallback cb) {
        final NewsDetail detail = details.get(newsId);
        if (detail != null) {
            TaskExecutor.runOnMainThread(true, new Runnable() {
                @Override
                public void run() {
                    cb.onFetched(newsId, true, detail);
                }
            });
            return;
        }
        // Waits in detailCallbacks and shares the item fetch; notifyNewsFetched answers with the
        // body if one was stored.
        List<NewsDetailLoadCallback> waiting = detailCallbacks.get(newsId);
        if (waiting == null) {
            waiting = new ArrayList<>();
            detailCallbacks.put(newsId, waiting);
        }
        waiting.add(cb);
        // An empty page id and zero indexes are used when only the body is wanted.
        startNewsFetch(newsId, 0, "", 0);
    }

    private void addFetchCallback(long newsId, Object cb) {
        if (cb != null) {
            List<Object> waiting = fetchCallbacks.get(newsId);
            if (waiting == null) {
                waiting = new ArrayList<>();
                fetchCallbacks.put(newsId, waiting);
            }
            waiting.add(cb);
        }
    }

    private void startNewsFetch(long newsId, int newsIndex, String pageId, int pageIndex) {
        // Set.add is false for an id already being fetched, so the first caller's indexes win and
        // later callers only wait.
        if (pendingNewsFetches.add(newsId)) {
            TaskExecutor.submitNetworkTask(new NewsDetailTask(this, newsIndex, account(), newsIndex, newsId, pageId, pageIndex));
        }
    }

    void storeDetail(NewsDetail detail, List<NewsItem> relatives) {
        // Any earlier body is replaced; each related item merges through put, so the saved copies
        // are the cached objects.
        details.put(detail.getNewsId(), detail);
        List<NewsItem> changed = new ArrayList<>();
        for (NewsItem relative : relatives) {
            changed.add(put(relative));
        }
        save(changed);
    }

    /** Puts a fetched item into the cache, merged with the cached one; returns what is cached. */
    private NewsItem put(NewsItem fetched) {
        return put(fetched, false);
    }

    /** A detail brings the item's related news, which a list row lacks. */
    private NewsItem put(NewsItem fetched, boolean detail) {
        NewsItem cached = items.get(fetched.getNewsId());
        // A new id is cached as fetched; a known one merges the fetched data into the cached item,
        // with mergeWithPage for a detail and merge for a list row.
        NewsItem merged = cached == null ? fetched : detail ? cached.mergeWithPage(fetched) : cached.merge(fetched);
        // A null merge keeps the cached item as it was.
        if (merged == null) {
            merged = cached;
        }
        items.put(merged.getNewsId(), merged);
        // Every list then shows the merged object, so one object per id is shared.
        replaceInLists(merged);
        return merged;
    }

    /** Replaces an item (same id) in every list that holds it. */
    private void replaceInLists(NewsItem item) {
        // Category and keyword lists are both searched, and only the first equal entry in each
        // list is replaced.
        List<List<NewsItem>> lists = new ArrayList<>(categoryNews.values());
        lists.addAll(keywordNews.values());
        for (List<NewsItem> list : lists) {
            int index = list.indexOf(item);
            if (index >= 0) {
                list.set(index, item);
            }
        }
    }

    /** Applies a fetched detail: the item is cached and put into the lists of its categories. */
    void updateNewsInCategories(NewsItem news, List categories, boolean save) {
        // put with detail true merges the page data, and the item replaces its copies in every
        // list that already holds it; it is added to no new list.
        NewsItem cached = put(news, true);
        if (save) {
            List<NewsItem> one = new ArrayList<>();
            one.add(cached);
            save(one);
        }
    }

    void notifyNewsFetched(long newsId, boolean success, NewsItem item, int code) {
        // Removed, so each waiting callback hears once and the next fetch of the id starts a fresh
        // list.
        List<Object> waiting = fetchCallbacks.remove(newsId);
        if (waiting != null) {
            for (Object cb : waiting) {
                if (cb instanceof NewsFetchCallback) {
                    ((NewsFetchCallback) cb).onNewsLoaded(newsId, success, item, code);
                } else if (cb instanceof SaveTrendingNewsCallback) {
                    // A news the server does not know is no error: the caller says it is gone.
                    ((SaveTrendingNewsCallback) cb).onSuccess(item, success || code == CODE_NOT_FOUND ? null : new ErrorBundle(code));
                }
            }
        }
        List<NewsDetailLoadCallback> detailWaiting = detailCallbacks.remove(newsId);
        if (detailWaiting != null) {
            for (NewsDetailLoadCallback cb : detailWaiting) {
                // Success here needs both the fetch and a stored body; otherwise the callback gets
                // false with whatever body is cached, possibly null.
                cb.onFetched(newsId, success && details.get(newsId) != null, details.get(newsId));
            }
        }
        // News listeners hear only of successful fetches.
        if (success) {
            notifyNewsListeners(newsId);
        }
    }

    public void addNewsListener(ImageNewsCallback listener) {
        newsListeners.add(listener);
    }

    public void removeNewsListener(ImageNewsCallback listener) {
        newsListeners.remove(listener);
    }

    void notifyNewsListeners(long newsId) {
        // Looks the item up now, so listeners get the merged object, or null when none is cached.
        NewsItem item = items.get(newsId);
        for (ImageNewsCallback listener : newsListeners) {
            listener.onNewsChanged(item);
        }
    }

    /** Replaces a cached item by its changed copy (null: unchanged), stores and announces it. */
    private void change(NewsItem changed) {
        // Cached and placed in the lists before it is saved and announced, so listeners read the
        // new object.
        if (changed != null) {
            items.put(changed.getNewsId(), changed);
            replaceInLists(changed);
            List<NewsItem> one = new ArrayList<>();
            one.add(changed);
            save(one);
            notifyNewsListeners(changed.getNewsId());
        }
    }

    /** A like (true) or dislike (false) of the user. */
    void setNewsFlag(Long newsId, boolean like) {
        // An uncached id gets no vote, and a null from withVote leaves the item unchanged.
        NewsItem item = items.get(newsId);
        if (item != null) {
            change(item.withVote(like));
        }
    }

    /** One more comment on a news item. */
    void refreshNews(Long newsId) {
        NewsItem item = items.get(newsId);
        if (item != null) {
            // The copy with one more comment replaces the item, is saved and announced; an
            // uncached id is ignored.
            change(item.incrementComments());
        }
    }

    /** The user opened a news item: it is read, in every category that lists it. */
    void markNewsRead(Long newsId) {
        NewsItem item = items.get(newsId);
        if (item != null) {
            change(item.markRead());
        }
        // Recorded in every category whose list holds the id, even when the item itself is not
        // cached.
        for (Map.Entry<Long, List<NewsItem>> entry : categoryNews.entrySet()) {
            for (NewsItem news : entry.getValue()) {
                if (news.getNewsId() == newsId) {
                    Set<Long> read = categoryReadIds.get(entry.getKey());
                    if (read == null) {
                        read = new HashSet<>();
                        categoryReadIds.put(entry.getKey(), read);
                    }
                    read.add(newsId);
                }
            }
        }
        // Only the read map is rewritten.
        persistState(false, true);
    }

    /** The user does not want to see a news item again: it leaves every list. */
    void removeNewsEverywhere(Long newsId) {
        // Later category requests send these ids along, and keyword results skip them.
        ignoredIds.add(newsId);
        for (Map.Entry<Long, List<NewsItem>> entry : categoryNews.entrySet()) {
            if (removeId(entry.getValue(), newsId)) {
                // Each category that lost the row is announced as a successful load of 0 news.
                notifyNewsList(entry.getKey(), true, 0, 0, false);
            }
        }
        for (Map.Entry<String, List<NewsItem>> entry : keywordNews.entrySet()) {
            if (removeId(entry.getValue(), newsId)) {
                notifyKeywordListeners(entry.getKey());
            }
        }
        // Favourites are written and announced only when the id was one of them.
        if (favoriteIds.remove(newsId)) {
            persistFavorites();
            notifyChangeListeners();
        }
        TaskExecutor.runOnMainThread(true, new RemoveItemTask(this, newsId));
    }

    private static boolean removeId(List<NewsItem> list, long newsId) {
        // Compares ids, not equality, and removes only the first matching row.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNewsId() == newsId) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    /** A category's list (a copy; empty when not loaded). */
    public List<NewsItem> getCategoryNews(Long categoryId) {
        List<NewsItem> list = categoryNews.get(categoryId);
        return list == null ? new ArrayList<NewsItem>() : new ArrayList<>(list);
    }

    public void addNewsListListener(NewsListListener listener) {
        newsListListeners.add(listener);
    }

    public void removeNewsListListener(NewsListListener listener) {
        newsListListeners.remove(listener);
    }

    /**
     * Fetches a category's first page (loadMore false) or its next page. The first request of a
     * category also reads back its list kept on the device, which shows until the fetch ends.
     * False when a fetch of the category is running.
     */
    public boolean requestCategoryNews(long categoryId, boolean loadLatest, boolean loadMore) {
        // The read-back runs only for a first-page request and only once per category, as
        // pendingCategories.add fails on repeats.
        if (!loadMore && !loadedCategories.contains(categoryId) && pendingCategories.add(categoryId)) {
            TaskExecutor.executeLocalNewsTask(new ChannelFetchTask(this, categoryId));
        }
        // A running fetch makes add fail: the caller gets false and nothing is queued.
        if (!pendingCategoryUpdates.add(categoryId)) {
            return false;
        }
        Set<Long> held = new HashSet<>();
        // For a next page, the ids of the real news rows go along; ad, banner and last-read rows
        // are left out.
        if (loadMore) {
            loadingMore.add(categoryId);
            for (NewsItem item : getCategoryNews(categoryId)) {
                if (NewsItem.isAdId(item.getNewsId()) || NewsItem.isBannerId(item.getNewsId()) || item.getType().equals(ItemType.LastReadPlaceholder)) {
                    continue;
                }
                held.add(item.getNewsId());
            }
        } else {
            // A first-page request clears any load-more mark, so appendCategoryNews puts its page
            // on top.
            loadingMore.remove(categoryId);
        }
        // ignoredIds is copied, so the worker sees a fixed set; the request time is taken now.
        TaskExecutor.submitNetworkTask(new NewsListTask(this, (int) categoryId, account(), categoryId, loadLatest, loadMore, held, new HashSet<>(ignoredIds), System.currentTimeMillis()));
        return true;
    }

    /**
     * Puts a fetched page into a category's list and returns the number of news new to it. A
     * next page is appended; a first page goes on top, and when the list held news before, a
     * last-read row separates them from the older news that stay below.
     */
    int appendCategoryNews(long categoryId, List<NewsItem> fetched) {
        List<NewsItem> list = categoryNews.get(categoryId);
        if (list == null) {
            list = new ArrayList<>();
            categoryNews.put(categoryId, list);
        }
        List<NewsItem> page = new ArrayList<>();
        List<NewsItem> news = new ArrayList<>();
        int added = 0;
        if (fetched != null) {
            for (NewsItem item : fetched) {
                if (item == null) {
                    continue;
                }
                // Ads and banners are neither counted, merged nor saved, but they keep their place
                // in the page.
                boolean isNews = !item.getType().equals(ItemType.Ad) && !item.getType().equals(ItemType.InFeedBanner);
                if (isNews) {
                    // Counted by equality against the list as it is before this page.
                    if (!list.contains(item)) {
                        added++;
                    }
                    item = put(item);
                    news.add(item);
                }
                page.add(item);
            }
        }
        save(news);
        // remove both reads and clears the load-more mark.
        if (loadingMore.remove(categoryId)) {
            list.addAll(page);
        } else {
            // Example: list [A, B, C] and first page [X, B] give older [A, C]. One news is new, so
            // the list becomes [X, B, last-read row, A, C]; earlier ads, banners and last-read
            // rows are dropped.
            List<NewsItem> older = new ArrayList<>();
            for (NewsItem item : list) {
                if (!page.contains(item) && !item.getType().equals(ItemType.LastReadPlaceholder)
                        && !item.getType().equals(ItemType.Ad) && !item.getType().equals(ItemType.InFeedBanner)) {
                    older.add(item);
                }
            }
            list.clear();
            list.addAll(page);
            // With no new news there is no separator, so a refresh that finds nothing new shows
            // none.
            if (!older.isEmpty() && added > 0) {
                list.add(NewsItem.empty());
            }
            list.addAll(older);
        }
        return added;
    }

    void notifyNewsList(long categoryId, boolean success, int count, int code, boolean hotExp) {
        for (NewsListListener listener : newsListListeners) {
            listener.onNewsListLoaded(categoryId, success, count, code, hotExp);
        }
    }

    /** A category's stored list, read back: it is used while the category has no list yet. */
    void storeCategoryNews(long categoryId, List<NewsItem> stored) {
        // A category a fetch has already filled, or an empty read-back, is left alone, so a late
        // read-back never replaces fetched news.
        if (categoryNews.get(categoryId) == null && stored != null && !stored.isEmpty()) {
            List<NewsItem> list = new ArrayList<>();
            for (NewsItem item : stored) {
                // Stored items merge through put, so a news item already cached stays one object.
                list.add(put(item));
            }
            categoryNews.put(categoryId, list);
            restoredCategories.add(categoryId);
        }
    }

    /** True when the category's list is the one read back from the local store. */
    boolean isCategoryLoaded(long categoryId) {
        return restoredCategories.contains(categoryId);
    }

    void notifyCategoryPages(long categoryId) {
        notifyNewsList(categoryId, true, 0, 0, false);
    }

    /** After the read-back: a category with no list and no fetch running is fetched. */
    void notifyCategoryLoaded(long categoryId) {
        // requestCategoryNews itself refuses while a fetch of the category runs.
        if (categoryNews.get(categoryId) == null) {
            requestCategoryNews(categoryId, true, false);
        }
    }

    public List<NewsItem> getNewsList(String keyword) {
        List<NewsItem> list = keywordNews.get(keyword);
        return list == null ? new ArrayList<NewsItem>() : new ArrayList<>(list);
    }

    public List<NewsItem> getKeywordNews(String keyword) {
        return getNewsList(keyword);
    }

    public void addKeywordListener(String keyword, KeywordChangeListener listener) {
        List<KeywordChangeListener> listeners = keywordListeners.get(keyword);
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            keywordListeners.put(keyword, listeners);
        }
        listeners.add(listener);
    }

    public void removeKeywordListener(String keyword, KeywordChangeListener listener) {
        List<KeywordChangeListener> listeners = keywordListeners.get(keyword);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    private void notifyKeywordListeners(String keyword) {
        List<KeywordChangeListener> listeners = keywordListeners.get(keyword);
        if (listeners != null) {
            for (KeywordChangeListener listener : listeners) {
                listener.onKeywordChanged(keyword);
            }
        }
    }

    /** Fetches the first page of a keyword's news (index: the topic's place in its grid). */
    public void loadNews(String keyword, int index, String pageId, int pageIndex, KeywordListCallback cb) {
        // Always a refresh from page 0; when a fetch of the keyword is running, cb only waits for
        // it.
        startKeywordFetch(keyword, true, 0, pageId, cb);
    }

    /** Fetches the next page of a keyword's news. */
    public void loadMoreNews(String keyword, KeywordListCallback cb) {
        Integer page = keywordPages.get(keyword);
        // With no page recorded yet, it asks for page 0.
        startKeywordFetch(keyword, false, page == null ? 0 : page, "", cb);
    }

    private void startKeywordFetch(String keyword, boolean refresh, int page, String pageId, KeywordListCallback cb) {
        List<KeywordListCallback> waiting = keywordCallbacks.get(keyword);
        // The key's presence marks a running fetch; that fetch keeps its first refresh flag and
        // page, so a load-more during a refresh just waits for the refresh.
        boolean running = waiting != null;
        if (waiting == null) {
            waiting = new ArrayList<>();
            keywordCallbacks.put(keyword, waiting);
        }
        if (cb != null) {
            waiting.add(cb);
        }
        if (!running) {
            TaskExecutor.submitNetworkTask(new NewsListLoadTask(this, account(), keyword, refresh, page, pageId, KEYWORD_PAGE_SIZE, System.currentTimeMillis()));
        }
    }

    void applyKeywordNews(String keyword, boolean refresh, NewsListResult result) {
        boolean success = ResponseValidator.isSuccess(result.code);
        int added = 0;
        if (success) {
            List<NewsItem> list = keywordNews.get(keyword);
            // A refresh replaces the list object, and the page counter restarts at 0.
            if (list == null || refresh) {
                list = new ArrayList<>();
                keywordNews.put(keyword, list);
                keywordPages.put(keyword, 0);
            }
            for (NewsItem item : result.items) {
                // Example: list [A] and result [A, B, C] with C ignored: the list becomes [A, B]
                // and added is 1.
                if (!ignoredIds.contains(item.getNewsId()) && !list.contains(item)) {
                    list.add(put(item));
                    added++;
                }
            }
            // The whole list is saved again, not only the new rows.
            save(list);
            // Raised on every success, even when all rows were already listed.
            keywordPages.put(keyword, keywordPages.get(keyword) + 1);
            notifyKeywordListeners(keyword);
        }
        // Callbacks hear failures too, with added 0 and the server's code or -3; removing the key
        // lets the next fetch start.
        List<KeywordListCallback> waiting = keywordCallbacks.remove(keyword);
        if (waiting != null) {
            for (KeywordListCallback cb : waiting) {
                cb.onLoadComplete(keyword, success, added, result.code);
            }
        }
    }

    public List<NewsItem> getFavoriteNews() {
        List<NewsItem> list = new ArrayList<>();
        // Ids with no cached item are left out, so the list can be shorter than favoriteIds.
        for (Long id : favoriteIds) {
            NewsItem item = items.get(id);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public List<NewsItem> getNewsList() {
        return getFavoriteNews();
    }

    public boolean hasMoreFavorites() {
        // The server's -1 after the last page ends paging; 0 and up name the next page.
        return syncIndex >= 0;
    }

    public boolean canLoadMore() {
        return hasMoreFavorites();
    }

    public boolean isFavoriteSyncing() {
        return favoriteSyncing;
    }

    /** True when the favourites were synced with the server once. */
    public boolean isReady() {
        return favoritesReady;
    }

    /** Fetches the next page of favourites; cb hears the end. */
    public void loadFavorites(FavoriteListCallback cb) {
        startFavoriteSync(cb);
    }

    void loadFavorites(Callback cb) {
        startFavoriteSync(cb);
    }

    public void loadMore(FavoriteListCallback cb) {
        startFavoriteSync(cb);
    }

    /** Fetches the favourites from their first page again; cb hears the end. */
    public void addFavoriteDataListener(FavoriteListCallback cb) {
        // While a sync runs, the restart is skipped and cb waits for that sync's end.
        if (!favoriteSyncing) {
            syncIndex = 0;
        }
        startFavoriteSync(cb);
    }

    private void startFavoriteSync(Object cb) {
        // A null callback only starts the sync.
        if (cb != null) {
            favoriteCallbacks.add(cb);
        }
        if (favoriteSyncing) {
            return;
        }
        if (syncIndex < 0) {
            // All pages are here: the sync ends at once, as a success.
            favoriteSyncing = true;
            final ReloadCallback done = new ReloadCallback(this);
            TaskExecutor.runOnMainThread(true, new Runnable() {
                @Override
                public void run() {
                    done.onComplete();
                }
            });
            return;
        }
        favoriteSyncing = true;
        // Cleared per request, so only take-backs during this fetch filter the page it brings.
        droppedFavorites.clear();
        TaskExecutor.submitNetworkTask(new NewsPageTask(this, account(), syncIndex));
    }

    /**
     * Applies a fetched page of favourites. The first page (syncIndex still 0) replaces the list:
     * news no longer in it lose their favourite mark.
     */
    void storeNews(List<NewsItem> page) {
        if (syncIndex == 0) {
            for (Long id : new ArrayList<>(favoriteIds)) {
                NewsItem item = items.get(id);
                // Cached favourites missing from the first page lose their mark through change,
                // which also saves and announces them.
                if (item != null && !page.contains(item)) {
                    change(item.withFavorite(false));
                }
            }
            favoriteIds.clear();
        }
        List<NewsItem> stored = new ArrayList<>();
        for (NewsItem item : page) {
            // A favourite taken back while the page was on its way is not brought back.
            if (droppedFavorites.contains(item.getNewsId())) {
                continue;
            }
            NewsItem cached = put(item);
            NewsItem marked = cached.withFavorite(true);
            // withFavorite may return null, meaning unchanged; then the merged item is kept as is.
            if (marked != null) {
                items.put(marked.getNewsId(), marked);
                replaceInLists(marked);
                cached = marked;
            }
            stored.add(cached);
            // Ids keep page order without repeats; pages after the first are appended.
            if (!favoriteIds.contains(cached.getNewsId())) {
                favoriteIds.add(cached.getNewsId());
            }
        }
        save(stored);
        // Unlike change, these marks are saved but not told to the news listeners.
        persistFavorites();
    }

    /** The favourites read back from the local store, used until the server's arrive. */
    void storeFavorites(List<NewsItem> stored, List<Long> favorites) {
        // Used only before the first successful sync and while no ids are known; a cached item
        // wins over its stored copy.
        if (!favoritesReady && favoriteIds.isEmpty()) {
            for (NewsItem item : stored) {
                if (items.get(item.getNewsId()) == null) {
                    items.put(item.getNewsId(), item);
                }
            }
            favoriteIds.addAll(favorites);
        }
    }

    void notifyFavoriteSync(boolean success, int code) {
        if (success) {
            // A failed sync leaves favoritesReady as it was.
            favoritesReady = true;
        }
        // Copied and cleared first, so a callback that asks again queues for the next sync.
        List<Object> waiting = new ArrayList<>(favoriteCallbacks);
        favoriteCallbacks.clear();
        for (Object cb : waiting) {
            if (cb instanceof FavoriteListCallback) {
                ((FavoriteListCallback) cb).onNewsLoaded(success, code);
            } else if (cb instanceof Callback) {
                ((Callback) cb).onComplete();
            }
        }
        // Change listeners hear every sync end, failed ones too.
        notifyChangeListeners();
    }

    /** A favourite set (true) or taken back by the user. */
    void setFavorite(Long newsId, boolean favorite) {
        NewsItem item = items.get(newsId);
        if (item != null) {
            change(item.withFavorite(favorite));
        }
        // Removed first, so setting a favourite again moves it to the top instead of listing it
        // twice.
        favoriteIds.remove(newsId);
        droppedFavorites.remove(newsId);
        if (favorite) {
            favoriteIds.add(0, newsId);
        } else {
            // Remembered so a favourites page still on its way cannot restore it; setting it again
            // clears the mark.
            droppedFavorites.add(newsId);
        }
        persistFavorites();
        notifyChangeListeners();
    }

    /**
     * After a change of account: the favourites of the account before go, and the current
     * account's are fetched from their first page.
     */
    void pruneFavorites() {
        for (Long id : new ArrayList<>(favoriteIds)) {
            // The marks go through change, so each former favourite is saved and announced.
            NewsItem item = items.get(id);
            if (item != null) {
                change(item.withFavorite(false));
            }
        }
        favoriteIds.clear();
        pendingFavorites = new ArrayList<>();
        persistFavorites();
        notifyChangeListeners();
        // A running sync is not restarted here.
        if (!favoriteSyncing) {
            syncIndex = 0;
            startFavoriteSync(null);
        }
    }

    public void addChangeListener(ChangeListener listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        changeListeners.remove(listener);
    }

    private void notifyChangeListeners() {
        for (ChangeListener listener : changeListeners) {
            listener.onDataChanged();
        }
    }

    /** True once a day: the first call on a day other than the last true one's. */
    public boolean isNewDay() {
        AppPreferences prefs = AppPreferences.getInstance();
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(prefs.getFavoriteLoginHintTime());
        Calendar now = Calendar.getInstance();
        // Compares year and day of year in the device's time zone: a true at 23:50 and a call at
        // 00:10 the next day gives true again.
        if (last.get(Calendar.YEAR) == now.get(Calendar.YEAR) && last.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return false;
        }
        // Only a true answer stores the time, so later calls that day keep returning false.
        prefs.setFavoriteLoginHintTime(now.getTimeInMillis());
        return true;
    }
}
