/*
 * Applies a remote CategoryLoadResult to the owning FeatureModel and reports the outcome through
 * the owner's onResult. When the error code passes ResponseValidator.isSuccess, it either takes
 * the server's primary and secondary lists as they are (forced order) or rebuilds both in the
 * owner's current order from the freshly loaded items. On failure it leaves the lists alone and
 * reports neither change nor reload.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.CategoryItem;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.validation.ResponseValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class FirstRemoteCategoryApplyTask implements Runnable {
    final CategoryLoadResult result;
    final FirstRemoteCategoryTask parent;

    FirstRemoteCategoryApplyTask(FirstRemoteCategoryTask firstRemoteCategoryTask, CategoryLoadResult categoryLoadResult) {
        this.parent = firstRemoteCategoryTask;
        this.result = categoryLoadResult;
    }

    @Override
    public void run() {
        // Cleared first, before any branch, so a failed result also ends the loading state.
        this.parent.owner.loading = false;
        CategoryApplyResult categoryApplyResult;
        if (ResponseValidator.isSuccess(this.result.errorCode)) {
            if (AppPreferences.getInstance().isForceOrderCategoryList()) {
                categoryApplyResult = this.parent.owner.applyCategoryLists(this.result.primaryItems, this.result.secondaryItems);
            } else {
                // Keep the current order of known categories, using the freshly loaded items.
                List orderedItems = new ArrayList();
                orderedItems.addAll(this.result.extraItems);
                // Example: owner primary ids [5, 2, 9] with itemsById holding 2 and 5 gives
                // extraItems, new 5, new 2, then trailingItems; id 9 is dropped because the lookup
                // returns null.
                Iterator iterator = this.parent.owner.primaryItems.iterator();
                while (iterator.hasNext()) {
                    CategoryItem categoryItem = this.result.itemsById.get(((CategoryItem) iterator.next()).getId());
                    if (categoryItem != null) {
                        orderedItems.add(categoryItem);
                    }
                }
                orderedItems.addAll(this.result.trailingItems);
                List orderedSecondaryItems = new ArrayList();
                // The secondary list uses the same id mapping, with no extra or trailing items
                // around it.
                iterator = this.parent.owner.secondaryItems.iterator();
                while (iterator.hasNext()) {
                    CategoryItem categoryItem = this.result.itemsById.get(((CategoryItem) iterator.next()).getId());
                    if (categoryItem != null) {
                        orderedSecondaryItems.add(categoryItem);
                    }
                }
                categoryApplyResult = this.parent.owner.applyCategoryLists(orderedItems, orderedSecondaryItems);
            }
        } else {
            // applyCategoryLists is not called here, so onResult receives false for both changed
            // and reloaded.
            categoryApplyResult = new CategoryApplyResult();
            categoryApplyResult.changed = false;
            categoryApplyResult.reloaded = false;
        }
        this.parent.owner.onResult(ResponseValidator.isSuccess(this.result.errorCode), categoryApplyResult.changed, categoryApplyResult.reloaded, this.result.errorCode);
    }
}
