/*
 * Category change listener that makes the video news home fragment rebuild its categories each
 * time onChanged is called.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.OnCategoryChangeListener;

/**
 * 栏目变化时，刷新下界面
 */
class VideoNewsCategoryChangeListener implements OnCategoryChangeListener {

    final VideoNewsHomeFragment fragment;

    VideoNewsCategoryChangeListener(VideoNewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        fragment.refreshCategories();
    }
}
