/*
 * Runnable that, when run, calls the static FeatureModel.setCategoryListFlag with true and the
 * list given at construction.
 */
package com.valrora.baca.model_helper;

import java.util.List;

class CategoryListSetTrueTask implements Runnable {
    final FeatureModel owner;
    final List items;

    CategoryListSetTrueTask(FeatureModel featureModel, List list) {
        this.owner = featureModel;
        this.items = list;
    }

    @Override
    public void run() {
        FeatureModel.setCategoryListFlag(true, this.items);
    }
}
