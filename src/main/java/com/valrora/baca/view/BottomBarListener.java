/*
 * Implemented by the screen that hosts BottomBarView and set through
 * setOnBottomBarViewSelectedListener.
 */
package com.valrora.baca.view;

/**
 * Tab events of the bottom bar: a new tab selected (prePosition is -1 when none was), or the
 * selected tab tapped again.
 */
public interface BottomBarListener {
    void onTabSelected(int position, int prePosition);

    void onTabRefresh(int position);
}
