/*
 * Second half of CategoryLoadTask: sets the owner's loaded flag, passes the added and removed
 * lists to applyCategoryLists, and only then calls notifyListeners, so listeners run after the
 * lists are applied.
 */
package com.valrora.baca.model_helper;

class CategoryLoadApplyTask implements Runnable {
    final CategoryLoadTask parent;
    final CategoryItemLists loadedLists;

    CategoryLoadApplyTask(CategoryLoadTask categoryLoadTask, CategoryItemLists categoryItemLists) {
        this.parent = categoryLoadTask;
        this.loadedLists = categoryItemLists;
    }

    @Override
    public void run() {
        this.parent.owner.loaded = true;
        this.parent.owner.applyCategoryLists(this.loadedLists.addedItems, this.loadedLists.removedItems);
        this.parent.owner.notifyListeners();
    }
}
