/*
 * Adds nothing to BaseViewHolder; its constructor only forwards the adapter.
 */
package com.valrora.baca.adapter;

import android.widget.BaseAdapter;

/**
 * The same row holder base as BaseViewHolder, under the name its holders extend.
 */
public class BaseNewsViewHolder extends BaseViewHolder {

    protected BaseNewsViewHolder(BaseAdapter adapter) {
        super(adapter);
    }
}
