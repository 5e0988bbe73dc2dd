/*
 * Adds no state or behaviour; the constructor only passes the owning adapter to BaseViewHolder.
 */
package com.valrora.baca.adapter;

import android.widget.BaseAdapter;

/**
 * The same row holder base as BaseViewHolder, under the name its holders extend.
 */
public class NewsViewHolder extends BaseViewHolder {

    protected NewsViewHolder(BaseAdapter adapter) {
        super(adapter);
    }
}
