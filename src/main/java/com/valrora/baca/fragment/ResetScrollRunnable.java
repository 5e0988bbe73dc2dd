/*
 * Posted task that scrolls the category manager's content scroll view back to its top-left corner.
 */
package com.valrora.baca.fragment;

/**
 * 重置滑动位置
 */
class ResetScrollRunnable implements Runnable {
    final CategoryManagerFragment fragment;

    ResetScrollRunnable(CategoryManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mContentScrollView.scrollTo(0, 0);
    }
}
