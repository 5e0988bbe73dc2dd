/*
 * The interview grid reports each tag choice through this callback.
 */
package com.valrora.baca.adapter;

import com.valrora.baca.item.InterestTag;

/**
 * Told when an interview grid entry is selected or unselected; columnCount tells which page's grid
 * it is.
 */
public interface InterviewItemListener {
    void onItemSelected(int columnCount, InterestTag item, boolean isSelected);
}
