/*
 * setItems rebuilds every tab view and clears the selection, so a caller must call
 * setSelectedIndex afterwards to highlight a tab. Each tab's click handler compares its fixed
 * position with selectedIndex to choose between refreshing and selecting. Items and child views
 * share indices: item i is child i.
 */
package com.valrora.baca.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakarta.baca.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: one child view per item (icon, name, red dot). A tap on another tab selects
 * it; a tap on the selected tab asks for a refresh.
 */
public class BottomBarView extends LinearLayout {
    /**
     * getItems returns this list itself, not a copy, so it should change only through setItems to
     * stay in step with the child views.
     */
    private final List<BottomBarItem> items = new ArrayList<>();
    private BottomBarListener listener;
    /**
     * -1 means no tab is selected; getSelectedItem then returns null.
     */
    private int selectedIndex = -1;

    public BottomBarView(Context context) {
        this(context, null);
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(List<BottomBarItem> data, int iconWidth, int iconHeight) {
        // Old tabs and items go first, so a second call replaces rather than appends.
        removeAllViews();
        items.clear();
        items.addAll(data);
        // Reset directly instead of through setSelectedIndex, so no listener callback fires and no
        // tab shows as selected.
        selectedIndex = -1;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            // Each tab captures its own index, because the click handler runs later.
            final int position = i;
            // Inflated with this as parent only to resolve layout params; it is attached below
            // with weighted params.
            View tab = inflater.inflate(R.layout.view_bottom_bar_item, this, false);
            ImageView icon = (ImageView) tab.findViewById(R.id.bottom_bar_item_iv);
            // Overrides the layout's icon size before the first layout pass.
            icon.getLayoutParams().width = iconWidth;
            icon.getLayoutParams().height = iconHeight;
            icon.setImageResource(items.get(i).iconResId);
            ((TextView) tab.findViewById(R.id.bottom_bar_item_tv)).setText(items.get(i).name);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == selectedIndex) {
                        if (listener != null) {
                            listener.onTabRefresh(position);
                        }
                    } else {
                        setSelectedIndex(position);
                    }
                }
            });
            // Width 0 with weight 1 shares the bar equally: 4 tabs in a 400 px bar get 100 px
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public List<BottomBarItem> getItems() {
        return items;
    }

    public BottomBarItem getItem(int position) {
        // Out-of-range positions, including -1, give null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public int getIconResId(int position) {
        BottomBarItem item = getItem(position);
        // 0 stands for no item, since 0 is never a valid resource id.
        return item == null ? 0 : item.iconResId;
    }

    public BottomBarItem getSelectedItem() {
        return getItem(selectedIndex);
    }

    public void setOnBottomBarViewSelectedListener(BottomBarListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the tab selected and tells the listener; -1 clears the selection without telling.
     */
    public void setSelectedIndex(int position) {
        // The old index is kept to report as prePosition.
        int prePosition = selectedIndex;
        selectedIndex = position;
        for (int i = 0; i < getChildCount(); i++) {
            // Highlights only child position; with -1 or an out-of-range index no tab shows as
            // selected.
            getChildAt(i).setSelected(i == position);
        }
        // An out-of-range index is still stored but not reported. Calling this with the current
        // index notifies again with prePosition equal to position; taps on the selected tab never
        // come here, as the click handler sends them to onTabRefresh.
        if (position >= 0 && position < items.size() && listener != null) {
            listener.onTabSelected(position, prePosition);
        }
    }
}
