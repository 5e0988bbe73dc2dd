/*
 * Runnable that, when run, calls the static FeatureModel.setCategoryListFlag with false and the
 * list given at construction.
 */
package com.valrora.baca.model_helper;

import java.util.List;

class CategoryListSetFalseTask implements Runnable {
    final FeatureModel owner;
    final List items;

    CategoryListSetFalseTask(FeatureModel featureModel, List list) {
        this.owner = featureModel;
        this.items = list;
    }

    @Override
    public void run() {
        FeatureModel.setCategoryListFlag(false, this.items);
    }
}
