/*
 * When a category is dropped, moves it from the my-categories adapter to the end of the
 * other-categories adapter, then tells both adapters their lists changed.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.view.dragDropGrid.widget.DragDropListener;
import com.valrora.baca.view.dragDropGrid.model.DragItem;

/**
 * 拖放时把栏目从我的栏目移到其他栏目
 */
class CategoryDropListener implements DragDropListener {
    final CategoryManagerFragment fragment;

    CategoryDropListener(CategoryManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemDrop(DragItem item, int position) {
        // The entry is taken by position from myCategoryAdapter, not from the item argument. It is
        // copied before the remove at the same index, so swapping the two steps would move the
        // next entry instead.
        fragment.otherCategoryAdapter.getItems().add(fragment.myCategoryAdapter.getItems().get(position));
        fragment.otherCategoryAdapter.notifyDataSetChanged();

        fragment.myCategoryAdapter.getItems().remove(position);
        fragment.myCategoryAdapter.onItemsChanged();
    }
}
