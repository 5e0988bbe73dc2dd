package com.valrora.baca.adapter;

import android.widget.BaseAdapter;

import com.valrora.baca.item.NewsItem2;

/**
 * Holder base for the trending grid: the trending item of the cell and its position.
 */
public class GridViewHolder {
    NewsItem2 item;
    int position;

    protected GridViewHolder(BaseAdapter adapter) {
    }
}
