/*
 * When a category in the drag grid is selected, returns its id to the caller as the activity
 * result and finishes the activity.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.content.Intent;

import com.valrora.baca.view.dragDropGrid.widget.DragResultListener;
import com.valrora.baca.view.dragDropGrid.model.DragItem;

/**
 * 选中栏目后把栏目 id 作为结果返回
 */
class CategoryDragResultListener implements DragResultListener {
    final CategoryManagerFragment fragment;

    CategoryDragResultListener(CategoryManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(DragItem item, int selectedIndex) {
        // A null item, or a fragment with no activity, ends the call with no result set.
        if(item != null) {
            Activity activity = fragment.getActivity();
            if(activity != null) {
                // The id is carried as the Intent action string with no extras; for example, id 7
                // arrives as action "7".
                activity.setResult(Activity.RESULT_OK, new Intent(String.valueOf(item.getId())));
                activity.finish();
            }
        }
    }
}
