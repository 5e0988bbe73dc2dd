/*
 * Lets a flag stop a ViewPager from reacting to touches. Code can still change pages while the
 * flag is set.
 */
package com.valrora.baca.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off with setCanNotScroll(true); pages can still be set
 * from code.
 */
public class LockableViewPager extends ViewPager {
    private boolean canNotScroll;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanNotScroll(boolean canNotScroll) {
        this.canNotScroll = canNotScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, this returns false without calling super, so the pager neither takes
        // touches from its children nor starts a drag. setCurrentItem is untouched.
        return !canNotScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !canNotScroll && super.onTouchEvent(ev);
    }
}
