/*
 * Fills a FlowLayout with one view per adapter item and tracks which positions are selected.
 * setAdapter rebuilds the views and clears the selection. Each tag view without a listener of its
 * own gets a click handler that toggles its position, sets the view's selected state, and sends
 * the listener a copy of the set.
 */
package com.valrora.baca.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout filled from a TagAdapter. A tap on a tag view that has no click listener of its own
 * toggles its selection, and the listener gets the positions now selected.
 */
public class TagFlowLayout extends FlowLayout {

    /**
     * Told the positions selected after each toggle.
     */
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    /**
     * The selected adapter positions. Only the click handlers added in setAdapter change it.
     */
    private final Set<Integer> selected = new HashSet<>();
    /**
     * The listener can be set before or after setAdapter, because the click handlers read this
     * field when the click happens.
     */
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        // Old views and selections are dropped first, so positions from a previous adapter cannot
        // leak into the new one.
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each handler captures its own copy of the index, so a tap toggles the right position
            // even though the loop variable keeps changing.
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // A view that already has a click listener is added without toggling. Its taps never
            // reach the selection set.
            if (!tag.hasOnClickListeners()) {
                tag.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // remove returns false when the position was absent, and it is then added.
                        // Two taps on position 3 therefore select it and then clear it.
                        if (!selected.remove(position)) {
                            selected.add(position);
                        }
                        v.setSelected(selected.contains(position));
                        if (onSelectListener != null) {
                            // The listener gets a copy, so changing it does not change the
                            // layout's own selection.
                            onSelectListener.onSelected(new HashSet<>(selected));
                        }
                    }
                });
            }
            addView(tag);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }
}
