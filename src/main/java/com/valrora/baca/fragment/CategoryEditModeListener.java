/*
 * When the drag grid enters edit mode, makes the fragment's mEdit view visible and sets its text
 * to the finish string resource.
 */
package com.valrora.baca.fragment;

import android.view.View;

import com.jakarta.baca.R;
import com.valrora.baca.view.dragDropGrid.widget.DragEditModeListener;

/**
 * 开启编辑模式
 */
class CategoryEditModeListener implements DragEditModeListener {

    final CategoryManagerFragment fragment;

    CategoryEditModeListener(CategoryManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEnterEditMode() {
        fragment.mEdit.setVisibility(View.VISIBLE);
        fragment.mEdit.setText(fragment.getResources().getString(R.string.finish));
    }
}
