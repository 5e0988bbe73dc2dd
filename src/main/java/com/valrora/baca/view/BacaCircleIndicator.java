/*
 * Draws one dot per adapter page, evenly spaced and centred horizontally. setViewPager registers
 * this view as the pager's page-change listener, and each page selection stores the new index and
 * redraws. Nothing is drawn until a pager with an adapter is attached, and an adapter with zero
 * pages draws no dots.
 */
package com.valrora.baca.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, the current page's dot filled.
 */
public class BacaCircleIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * Index of the filled dot; it changes only when a page is selected, not while the pager
     * scrolls.
     */
    private int current;

    public BacaCircleIndicator(Context context) {
        this(context, null);
    }

    public BacaCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Takes the pager's current page so the right dot is filled before any page change
        // happens.
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // Radius is a quarter of the height and centres are four radii apart, leaving two radii of
        // gap. For example, height 20, width 200 and 3 pages give radius 5 and step 20, and the
        // first centre is (200 - 40) / 2 = 80, so the dots sit at x 80, 100 and 120.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            // The current dot is opaque white; the others are white with alpha 0x80, about half
            // opacity.
            paint.setColor(i == current ? 0xffffffff : 0x80ffffff);
            canvas.drawCircle(x + step * i, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
