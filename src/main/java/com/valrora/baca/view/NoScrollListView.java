package com.valrora.baca.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that measures itself tall enough for every row, for use inside a scrolling parent.
 */
public class NoScrollListView extends ListView {

    private int cachedAdapterCount = -1;
    private int cachedMeasuredHeight = -1;
    private int cachedMeasuredWidth = -1;

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void requestLayout() {
        // A change that asks for a new layout, such as new rows, drops the cached size.
        cachedAdapterCount = -1;
        super.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cached size is kept for the same adapter count and width until the next
        // requestLayout.
        if (getAdapter() != null && cachedAdapterCount == getAdapter().getCount()
                && cachedMeasuredWidth == MeasureSpec.getSize(widthMeasureSpec)) {
            setMeasuredDimension(cachedMeasuredWidth, cachedMeasuredHeight);
        } else {
            // MAX_VALUE >> 2 is 536870911, which fits the 30 size bits of a MeasureSpec, and
            // AT_MOST lets ListView measure all rows.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);

            super.onMeasure(widthMeasureSpec, expandSpec);

            cachedAdapterCount = getAdapter() != null ? getAdapter().getCount() : -1;
            cachedMeasuredHeight = getMeasuredHeight();
            cachedMeasuredWidth = getMeasuredWidth();
        }
    }
}
