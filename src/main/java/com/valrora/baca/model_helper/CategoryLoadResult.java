/*
 * Holds the output of FeatureModel.loadCategories: four item lists plus an id-keyed lookup that
 * FirstRemoteCategoryApplyTask uses to swap the owner's current items for freshly loaded ones.
 */
package com.valrora.baca.model_helper;

import android.support.v4.util.LongSparseArray;

import com.valrora.baca.item.CategoryItem;

import java.util.ArrayList;
import java.util.List;

final class CategoryLoadResult {
    List<CategoryItem> trailingItems;
    List<CategoryItem> primaryItems;
    List<CategoryItem> extraItems;
    List<CategoryItem> secondaryItems;
    int errorCode;
    LongSparseArray<CategoryItem> itemsById;

    CategoryLoadResult() {
        // Starts at -1, and FirstRemoteCategoryTask also sets -1 when loading throws, so a result
        // nobody filled in reads the same as one whose load threw.
        this.errorCode = -1;
        this.primaryItems = new ArrayList();
        this.secondaryItems = new ArrayList();
        this.extraItems = new ArrayList();
        this.trailingItems = new ArrayList();
        this.itemsById = new LongSparseArray();
    }
}
