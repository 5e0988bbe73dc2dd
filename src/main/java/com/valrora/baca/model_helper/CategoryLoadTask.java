/*
 * Runs FeatureModel.fillCategoryLists into a fresh CategoryItemLists, then hands those lists to
 * CategoryLoadApplyTask through TaskExecutor.runOnMainThread.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.util.TaskExecutor;

class CategoryLoadTask implements Runnable {
    final FeatureModel owner;

    CategoryLoadTask(FeatureModel featureModel) {
        this.owner = featureModel;
    }

    @Override
    public void run() {
        Throwable error = null;
        CategoryItemLists categoryItemLists = new CategoryItemLists();
        try {
            FeatureModel.fillCategoryLists(categoryItemLists);
        } catch (Throwable loadError) {
            error = loadError;
        }
        // Posted even when filling threw, so the owner's loaded flag is still set and whatever was
        // filled before the failure is applied; the error is rethrown only afterwards, wrapped in
        // a RuntimeException.
        TaskExecutor.runOnMainThread(false, new CategoryLoadApplyTask(this, categoryItemLists));
        if (error != null) {
            throw new RuntimeException(error);
        }
    }
}
