package com.valrora.baca.util;

import android.view.View;

/**
 * A plain (not debounced) click listener that hands each click to one action; for the clicks that
 * close their own window or start the row's video.
 */
public class DirectClickForwarder implements View.OnClickListener {
    private final View.OnClickListener action;

    protected DirectClickForwarder(View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.onClick(view);
    }
}
