/*
 * Callback for a tap made outside edit mode, passing the item and its index.
 */
package com.valrora.baca.view.dragDropGrid.widget;

import com.valrora.baca.view.dragDropGrid.model.DragItem;

/**
 * A tile of the grid was tapped outside edit mode, which picks it.
 */
public interface DragResultListener {
    void onItemSelected(DragItem item, int selectedIndex);
}
