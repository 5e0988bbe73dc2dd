/*
 * Its fields are package-visible, so adapter classes here can set and read a cell's item and
 * position directly. The constructor stores nothing.
 */
package com.valrora.baca.adapter;

import android.widget.BaseAdapter;

import com.valrora.baca.item.TrendingItem;

/**
 * Holder base for the trending grid: the trending item of the cell and its position.
 */
public class GridViewHolder {
    TrendingItem item;
    int position;

    protected GridViewHolder(BaseAdapter adapter) {
    }
}
