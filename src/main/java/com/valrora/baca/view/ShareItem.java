/*
 * Holds the resources of one share-grid cell. getName resolves the label through the application
 * context each time it is called.
 */
package com.valrora.baca.view;

import android.view.View;

import com.valrora.baca.app.BacaApp;

/**
 * One cell of a share grid: its icon and label resources. The item is the cell's click listener;
 * each share target does its work in onClick.
 */
public abstract class ShareItem implements View.OnClickListener {
    /**
     * A drawable resource id, returned as is for the grid to draw.
     */
    private final int iconId;
    private final int labelId;

    protected ShareItem(int iconId, int labelId) {
        this.iconId = iconId;
        this.labelId = labelId;
    }

    public int getIcon() {
        return iconId;
    }

    public String getName() {
        // The label is looked up on every call rather than once in the constructor, so it follows
        // the resources that are current at that moment.
        return BacaApp.getApplication().getString(labelId);
    }
}
