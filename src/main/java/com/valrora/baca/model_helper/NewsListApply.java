/*
 * Applies a news list response for one category on the main thread and notifies listeners. On
 * success it records the returned content ids, clears the category's read ids, persists state,
 * stores the item count and fetch time, appends the news and updates the banners. It can also end
 * a pending experiment for the default category.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.CategoryItem;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.validation.ResponseValidator;

import java.util.HashSet;
import java.util.Set;

class NewsListApply implements Runnable {
    final NewsListDone task;
    final boolean[] finished;

    NewsListApply(final NewsListDone task, final boolean[] finished) {
        this.task = task;
        this.finished = finished;
    }

    @Override
    public void run() {
        // Runs from both the preload callback and the timeout; only the first call applies.
        if (this.finished[0]) {
            return;
        }
        this.finished[0] = true;
        // The pending entry is removed even for a failed response.
        this.task.task.owner.pendingCategoryUpdates.remove(this.task.task.categoryId);
        int count = 0;
        if (ResponseValidator.isSuccess(this.task.result.code)) {
            final Set ids = new HashSet();
            if (this.task.result.items != null) {
                for (final NewsItem item : this.task.result.items) {
                    // Ad and in-feed banner entries are left out, so only content ids are
                    // recorded.
                    if (item != null && !item.getType().equals(ItemType.Ad) && !item.getType().equals(ItemType.InFeedBanner)) {
                        ids.add(item.getNewsId());
                    }
                }
            }
            this.task.task.owner.categoryHiddenIds.put(this.task.task.categoryId, ids);
            this.task.task.owner.categoryReadIds.remove(this.task.task.categoryId);
            this.task.task.owner.persistState(true, true);
            // This raw size counts ads and banners as well; a null list stores 0.
            this.task.task.owner.adsPositions.put(this.task.task.categoryId, (this.task.result.items == null) ? 0 : this.task.result.items.size());
            // The value appendCategoryNews returns is what listeners receive as count; it stays 0
            // on failure.
            count = this.task.task.owner.appendCategoryNews(this.task.task.categoryId, this.task.result.items);
            this.task.task.owner.fetchTimes.put(this.task.task.categoryId, System.currentTimeMillis());
            BannerModel.getInstance().updateBanners(this.task.task.categoryId, this.task.result.banners);
        }
        // Cleared only when the default category loaded successfully with a positive count; e.g. a
        // successful refresh that appends nothing leaves it pending.
        boolean hotExp = this.task.task.categoryId == CategoryItem.DEFAULT.getId() && ResponseValidator.isSuccess(this.task.result.code) && count > 0 && ExperimentManager.getInstance().isPending();
        if (hotExp) {
            ExperimentManager.getInstance().setPending(false);
        }
        this.task.task.owner.notifyNewsList(this.task.task.categoryId, ResponseValidator.isSuccess(this.task.result.code), count, this.task.result.code, hotExp);
    }
}
