/*
 * Keeps the user's two category lists and brings them in line with the server's list. The
 * constructor queues CategoryLoadTask on the database executor. Until loaded is true,
 * syncCategories only records the wish in syncWanted, and notifyListeners later starts that
 * deferred sync. A sync gives FirstRemoteCategoryTask snapshots of both lists' ids, and
 * loadCategories is the worker-side fetch that sorts the server's categories into a
 * CategoryLoadResult. applyCategoryLists swaps in new lists and writes changed ones back, and
 * onResult answers every callback queued for the sync.
 */
package com.valrora.baca.model_helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.item.CategoryItem;
import com.valrora.baca.item.HumorCategoryType;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.network.response_data.CategoryListServiceExpression;
import com.valrora.baca.network.response_data.CategoryServiceExpression;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.validation.ResponseValidator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The categories (main thread): the user's own ones (primaryItems, shown as tabs, in the user's
 * order) and the other ones (secondaryItems). Both lists are kept on the device; syncCategories
 * brings them in line with the news server's list.
 */
public final class FeatureModel {
    /**
     * Created lazily under the class lock in getInstance and never replaced, so the category load
     * starts once per process.
     */
    private static FeatureModel instance;
    private static final Gson GSON = new Gson();

    /**
     * Both lists are replaced, not edited, by applyCategoryLists; the getters below build new
     * lists from them instead of handing these out.
     */
    List<CategoryItem> primaryItems = new ArrayList<>();
    List<CategoryItem> secondaryItems = new ArrayList<>();
    /**
     * While loading is true, syncCategories only queues its callback; loaded holds back any sync
     * until the kept lists are read.
     */
    boolean loading;
    boolean loaded;
    /**
     * Set when a sync is asked for too early; however many calls came, notifyListeners runs a
     * single sync for them.
     */
    private boolean syncWanted;
    /**
     * Raised before each sync starts, so every FirstRemoteCategoryTask carries its own request
     * number.
     */
    private int requestCount;
    /**
     * Filled by syncCategories with non-null callbacks; onResult copies and clears it, so each
     * callback hears one sync end.
     */
    private final List<CategoryResultCallback> resultCallbacks = new ArrayList<>();
    /**
     * Copy-on-write lists let a listener add or remove listeners while being notified, without a
     * ConcurrentModificationException.
     */
    private final List<OnCategoryChangeListener> changeListeners = new CopyOnWriteArrayList<>();
    private final List<OnCategoryRefreshListener> refreshListeners = new CopyOnWriteArrayList<>();

    /** How a category is kept on the device. */
    static final class StoredCategory {
        long id;
        String name;
        /**
         * The HumorCategoryType's value; readList drops an entry when fromValue maps it to null.
         */
        int type;
    }

    private FeatureModel() {
        TaskExecutor.submitDatabaseTask(new CategoryLoadTask(this));
    }

    public static synchronized FeatureModel getInstance() {
        if (instance == null) {
            instance = new FeatureModel();
        }
        return instance;
    }

    private static SharedPreferences store() {
        return BacaApp.getApplication().getSharedPreferences("categories", Context.MODE_PRIVATE);
    }

    /** Reads the kept lists: the own ones into addedItems, the others into removedItems. */
    static void fillCategoryLists(CategoryItemLists lists) {
        // A missing key reads as null, which readList turns into an empty list, so a first start
        // adds nothing to either list.
        lists.addedItems.addAll(readList(store().getString("primary", null)));
        lists.removedItems.addAll(readList(store().getString("secondary", null)));
    }

    /** Keeps a list: the own categories (primary true) or the others. */
    static void setCategoryListFlag(boolean primary, List items) {
        // Raw list: each element must be a CategoryItem, or the cast throws; only id, name and the
        // type's value are written, and readList rebuilds items from just these.
        List<StoredCategory> stored = new ArrayList<>();
        for (Object object : items) {
            CategoryItem item = (CategoryItem) object;
            StoredCategory category = new StoredCategory();
            category.id = item.getId();
            category.name = item.getName();
            category.type = item.getType().getValue();
            stored.add(category);
        }
        store().edit().putString(primary ? "primary" : "secondary", GSON.toJson(stored)).apply();
    }

    private static List<CategoryItem> readList(String json) {
        List<CategoryItem> items = new ArrayList<>();
        try {
            // Gson gives null for a null string, which ends with an empty list; a RuntimeException
            // during parsing or in the loop is swallowed, and the items added before it are
            // returned.
            List<StoredCategory> stored = GSON.fromJson(json, new TypeToken<List<StoredCategory>>() {
            }.getType());
            if (stored != null) {
                for (StoredCategory category : stored) {
                    HumorCategoryType type = HumorCategoryType.fromValue(category.type);
                    if (type != null) {
                        items.add(new CategoryItem(category.id, category.name, type));
                    }
                }
            }
        } catch (RuntimeException e) {
        }
        return items;
    }

    /**
     * Fetches the server's categories, in their default order. The server's own lists go to
     * primaryItems (default ones) and secondaryItems; categories that are in neither known set go
     * to extraItems (pinned first: default order 0 or less) or trailingItems (the other default
     * ones), to be added to the user's own list.
     */
    static void loadCategories(AdRecord account, Set existingItems, Set newItems, CategoryLoadResult result) throws IOException {
        long start = System.currentTimeMillis();
        // The start and end events are posted to the main thread; the call below blocks this
        // worker until the body arrives.
        TaskExecutor.runOnMainThread(false, new Remote1StartCategoryListTask());
        CategoryListServiceExpression exp = ApiClient.getInstance().fetchCategories(CommonUtils.urlEncode(account.getUserId()),
                CommonUtils.urlEncode(account.getDeviceId()), CommonUtils.urlEncode(account.getToken())).execute().body();
        // No body or no list: errorCode -3 marks a local failure and the error event is posted, so
        // no server code is read.
        if (exp == null || exp.List == null) {
            result.errorCode = -3;
            TaskExecutor.runOnMainThread(false, new Remote1EndCategoryListErrorTask());
            return;
        }
        result.errorCode = exp.Code;
        // A server refusal keeps its code in errorCode and returns with no end event posted and
        // nothing added to the result lists.
        if (!ResponseValidator.isSuccess(exp.Code)) {
            return;
        }
        List<CategoryServiceExpression> list = new ArrayList<>(exp.List);
        Collections.sort(list, new CategoryOrderComparator());
        for (CategoryServiceExpression category : list) {
            CategoryItem item = CategoryItem.fromExpression(category);
            // Entries fromExpression cannot convert are skipped entirely, and are left out of
            // itemsById too.
            if (item == null) {
                continue;
            }
            result.itemsById.put(item.getId(), item);
            if (category.IsDefault) {
                result.primaryItems.add(item);
                // Example: existing {1}, newItems {2}; default categories 1, 2, 3 (order 0) and 4
                // (order 5) all go to primaryItems, 3 to extraItems and 4 to trailingItems, since
                // 1 and 2 are already known.
                if (!existingItems.contains(item.getId()) && !newItems.contains(item.getId())) {
                    (category.DefaultOrder <= 0 ? result.extraItems : result.trailingItems).add(item);
                }
            } else {
                result.secondaryItems.add(item);
            }
        }
        // The count covers converted categories only, and the time runs from before the start
        // event to here.
        TaskExecutor.runOnMainThread(false, new Remote1EndCategoryListOkTask(result.itemsById.size(), System.currentTimeMillis() - start, false));
    }

    /** Brings the categories in line with the server's (after the kept lists are read). */
    public void syncCategories(CategoryResultCallback cb) {
        if (cb != null) {
            resultCallbacks.add(cb);
        }
        // Deferred: the callback stays queued, and notifyListeners runs the sync once the kept
        // lists are read.
        if (!loaded) {
            syncWanted = true;
            return;
        }
        // A sync is running; its onResult answers this callback too.
        if (loading) {
            return;
        }
        loading = true;
        Set<Long> existing = new HashSet<>();
        for (CategoryItem item : primaryItems) {
            existing.add(item.getId());
        }
        Set<Long> others = new HashSet<>();
        for (CategoryItem item : secondaryItems) {
            others.add(item.getId());
        }
        // The account is read now, on the calling thread, and ++requestCount gives the task a new
        // number.
        TaskExecutor.submitNetworkTask(new FirstRemoteCategoryTask(this, ++requestCount, AccountHelper.getInstance().getAccount(), existing, others));
    }

    /** Takes both lists; reports whether they changed and whether the own list was empty before. */
    CategoryApplyResult applyCategoryLists(List primary, List secondary) {
        CategoryApplyResult result = new CategoryApplyResult();
        // Compared before the fields are replaced; true when either list differs by
        // CommonUtils.listsEqual.
        result.changed = !CommonUtils.listsEqual(primaryItems, primary) || !CommonUtils.listsEqual(secondaryItems, secondary);
        // reloaded means the own list goes from empty to non-empty, as on the first sync after an
        // empty store.
        result.reloaded = primaryItems.isEmpty() && !primary.isEmpty();
        primaryItems = new ArrayList<CategoryItem>(primary);
        secondaryItems = new ArrayList<CategoryItem>(secondary);
        if (result.changed) {
            // Copied again for the database tasks, so a later swap of the fields cannot alter what
            // they write; unchanged lists are not written.
            TaskExecutor.submitDatabaseTask(new CategoryListSetTrueTask(this, new ArrayList<>(primaryItems)));
            TaskExecutor.submitDatabaseTask(new CategoryListSetFalseTask(this, new ArrayList<>(secondaryItems)));
        }
        return result;
    }

    /** After the kept lists are read: listeners hear of them, and a wanted sync starts. */
    void notifyListeners() {
        for (OnCategoryChangeListener listener : changeListeners) {
            listener.onChanged();
        }
        if (syncWanted) {
            syncWanted = false;
            syncCategories(null);
        }
    }

    /** The end of a sync. */
    void onResult(boolean success, boolean changed, boolean reloaded, int errorCode) {
        // Copied and cleared first: a callback that calls syncCategories queues for a later sync
        // instead of being called again in this loop.
        List<CategoryResultCallback> waiting = new ArrayList<>(resultCallbacks);
        resultCallbacks.clear();
        for (CategoryResultCallback cb : waiting) {
            cb.onResult(success, changed, reloaded, errorCode);
        }
        // Change listeners hear only of changed lists; refresh listeners hear of every sync end,
        // failed ones included.
        if (changed) {
            for (OnCategoryChangeListener listener : changeListeners) {
                listener.onChanged();
            }
        }
        for (OnCategoryRefreshListener listener : refreshListeners) {
            listener.onRefreshed();
        }
    }

    /** The kinds of the own categories (which tabs there are). */
    public EnumSet<HumorCategoryType> getCategories() {
        // EnumSet holds each kind once, in enum order, however many categories share it.
        EnumSet<HumorCategoryType> types = EnumSet.noneOf(HumorCategoryType.class);
        for (CategoryItem item : primaryItems) {
            types.add(item.getType());
        }
        return types;
    }

    public List<CategoryItem> getCategories(HumorCategoryType type) {
        return getMyCategories(EnumSet.of(type));
    }

    public List<CategoryItem> getCategories(EnumSet<HumorCategoryType> types) {
        return getMyCategories(types);
    }

    public List<CategoryItem> getMyCategories(EnumSet<HumorCategoryType> types) {
        return ofTypes(primaryItems, types);
    }

    public List<CategoryItem> getOtherCategories(EnumSet<HumorCategoryType> types) {
        return ofTypes(secondaryItems, types);
    }

    private static List<CategoryItem> ofTypes(List<CategoryItem> items, EnumSet<HumorCategoryType> types) {
        List<CategoryItem> result = new ArrayList<>();
        for (CategoryItem item : items) {
            if (types.contains(item.getType())) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The user's own order of some kinds of categories (the category manager): my and other
     * replace those categories in the two lists. From then on the user's order is kept.
     */
    public void saveCategories(List<CategoryItem> my, List<CategoryItem> other) {
        // Example: primary [A, B, C], secondary [D], my [C, A], other [B]. The items of my and
        // other leave both lists and are appended, giving primary [C, A] and secondary [D, B].
        List<CategoryItem> primary = new ArrayList<>();
        List<CategoryItem> secondary = new ArrayList<>();
        for (CategoryItem item : primaryItems) {
            if (!my.contains(item) && !other.contains(item)) {
                primary.add(item);
            }
        }
        for (CategoryItem item : secondaryItems) {
            if (!my.contains(item) && !other.contains(item)) {
                secondary.add(item);
            }
        }
        primary.addAll(my);
        secondary.addAll(other);
        // The forced-order flag is cleared even when the lists end up unchanged.
        AppPreferences.getInstance().setForceOrderCategoryList(false);
        if (applyCategoryLists(primary, secondary).changed) {
            for (OnCategoryChangeListener listener : changeListeners) {
                listener.onChanged();
            }
        }
    }

    public void addOnCategoryChangeListener(OnCategoryChangeListener listener) {
        changeListeners.add(listener);
    }

    public void removeOnCategoryChangeListener(OnCategoryChangeListener listener) {
        changeListeners.remove(listener);
    }

    /**
     * The three add/remove name pairs all reach the same change-listener list.
     */
    public void addListener(OnCategoryChangeListener listener) {
        addOnCategoryChangeListener(listener);
    }

    public void removeListener(OnCategoryChangeListener listener) {
        removeOnCategoryChangeListener(listener);
    }

    public void addCategoryChangeListener(OnCategoryChangeListener listener) {
        addOnCategoryChangeListener(listener);
    }

    public void removeCategoryChangeListener(OnCategoryChangeListener listener) {
        removeOnCategoryChangeListener(listener);
    }

    public void addOnCategoryRefreshListener(OnCategoryRefreshListener listener) {
        refreshListeners.add(listener);
    }

    public void removeOnCategoryRefreshListener(OnCategoryRefreshListener listener) {
        refreshListeners.remove(listener);
    }
}
