/*
 * Holds the bound item under three names plus the row position. bindData and bindView do nothing
 * here, so each holder overrides the ones it uses.
 */
package com.valrora.baca.adapter;

import android.widget.BaseAdapter;

import com.valrora.baca.item.NewsItem;

/**
 * Base of the list row holders. The holders name the bound item news, newsItem or item; an adapter
 * sets each name its holders read, and the row's position.
 */
public class BaseViewHolder {
    NewsItem news;
    NewsItem newsItem;
    NewsItem item;
    int position;

    protected BaseViewHolder(BaseAdapter adapter) {
    }

    void bindData() {
    }

    void bindView() {
    }
}
