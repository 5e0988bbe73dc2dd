/*
 * Pair of lists that CategoryLoadTask has FeatureModel.fillCategoryLists fill and that
 * CategoryLoadApplyTask passes to applyCategoryLists; both start as empty lists.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.CategoryItem;

import java.util.ArrayList;
import java.util.List;

final class CategoryItemLists {
    List<CategoryItem> addedItems;
    List<CategoryItem> removedItems;

    CategoryItemLists() {
        this.addedItems = new ArrayList();
        this.removedItems = new ArrayList();
    }
}
