/*
 * Checks that NoScrollListView measures to the sum of its rows' heights. It must measure again
 * when the rows change while the count stays the same, and when it is given a new width.
 */
package com.valrora.baca.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The list that is as tall as all its rows, as the news detail's hot comments use it. */
@RunWith(RobolectricTestRunner.class)
public class NoScrollListViewTest {
    @Test
    public void rowsThatChangeAtTheSameCountAndANewWidthAreMeasuredAgain() {
        // The array lets getView read the current height, so changing it later alters new rows
        // without changing the row count.
        final int[] rowHeight = {10};
        BaseAdapter rows = new BaseAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new view on every call, with convertView ignored, so each measure sees the
                // current rowHeight.
                View row = new View(parent.getContext());
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight[0]));
                return row;
            }
        };
        NoScrollListView list = new NoScrollListView(RuntimeEnvironment.getApplication());
        // With no dividers, the expected height is simply rows times row height.
        list.setDividerHeight(0);
        list.setAdapter(rows);
        // An UNSPECIFIED height lets the list take its full height from its rows.
        int anyHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        list.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), anyHeight);
        // 2 rows x 10 = 20.
        assertEquals(20, list.getMeasuredHeight());

        rowHeight[0] = 30;
        // The count stays 2 and only the heights change, so a cached measure would wrongly keep
        // 20; the expected result is 2 x 30 = 60.
        rows.notifyDataSetChanged();
        list.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), anyHeight);
        assertEquals(60, list.getMeasuredHeight());

        // The width changes from 300 to 600, and the new width must be applied rather than the
        // earlier measure kept.
        list.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), anyHeight);
        assertEquals(600, list.getMeasuredWidth());
    }
}
