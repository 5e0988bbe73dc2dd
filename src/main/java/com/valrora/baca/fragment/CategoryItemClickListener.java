/*
 * Clicking an entry in the other-categories list appends it to the end of the my-categories list
 * and removes it from the other list. This is the reverse of the drop listener.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击下面的子项目
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final CategoryManagerFragment fragment;

    CategoryItemClickListener(CategoryManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes otherCategoryAdapter's items; the entry is read before it is removed at
        // that same index, so this order must stay.
        fragment.myCategoryAdapter.getItems().add(fragment.otherCategoryAdapter.getItems().get(position));
        fragment.myCategoryAdapter.onItemsChanged();
        fragment.otherCategoryAdapter.getItems().remove(position);
        fragment.otherCategoryAdapter.notifyDataSetChanged();
    }
}
