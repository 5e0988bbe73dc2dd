/*
 * Adds the ad binding to the shared holder fields; the adapter goes straight to BaseViewHolder's
 * constructor.
 */
package com.valrora.baca.adapter;

import android.widget.BaseAdapter;

import com.valrora.baca.model_helper.AdBinding;

/**
 * Row holder base for ad rows: the bound item plus the ad binding that fills the row.
 */
public class AdViewHolderBase extends BaseViewHolder {
    AdBinding adBinding;

    protected AdViewHolderBase(BaseAdapter adapter) {
        super(adapter);
    }
}
