/*
 * Sets the detail fragment's scrolledToBottom flag when a drag leaves the scroll view exactly at
 * its bottom.
 */
package com.valrora.baca.fragment;

import android.view.MotionEvent;
import android.view.View;

class NewsDetailScrollTouchListener implements View.OnTouchListener {
    final NewsDetailFragment fragment;

    NewsDetailScrollTouchListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Bottom means the scroll offset plus the visible height equals the content child's
            // measured height, for example 1200 + 800 = 2000. The flag is never cleared here.
            if (v.getScrollY() + v.getHeight() == fragment.mScrollView.getChildAt(0).getMeasuredHeight()) {
                fragment.scrolledToBottom = true;
            }
        }
        // Returning false leaves the touch to the scroll view's own handling.
        return false;
    }
}
