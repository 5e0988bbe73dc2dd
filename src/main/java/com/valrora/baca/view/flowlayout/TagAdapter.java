/*
 * Provides the count, items and views that TagFlowLayout.setAdapter reads once, in order.
 */
package com.valrora.baca.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Gives TagFlowLayout one view per tag.
 */
public abstract class TagAdapter<T> {
    private final List<? extends T> tags;

    public TagAdapter(List<? extends T> tags) {
        this.tags = tags;
    }

    public int getCount() {
        // A null list counts as empty, so a layout given such an adapter gets no views. getItem is
        // never reached in that case.
        return tags == null ? 0 : tags.size();
    }

    public T getItem(int position) {
        return tags.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
