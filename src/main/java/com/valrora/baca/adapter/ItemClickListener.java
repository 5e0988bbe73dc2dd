/*
 * Ties one cell of the interview grid to its entry, so a tap selects that entry through the grid
 * adapter.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Selects the grid entry whose cell was tapped.
 */
class ItemClickListener implements View.OnClickListener {
    final SplashInterviewGridAdapter adapter;
    final SelectableItem entry;

    ItemClickListener(SplashInterviewGridAdapter adapter, SelectableItem entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        // Selection logic stays in the adapter. This listener only names the entry.
        adapter.select(entry);
    }
}
