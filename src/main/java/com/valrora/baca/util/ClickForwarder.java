package com.valrora.baca.util;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A ButterKnife click listener that hands each click to one action. The view bindings' click
 * listeners are these, each giving the method of its target that a click calls.
 */
public class ClickForwarder extends DebouncingOnClickListener {
    private final View.OnClickListener action;

    protected ClickForwarder(View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public void doClick(View view) {
        action.onClick(view);
    }
}
