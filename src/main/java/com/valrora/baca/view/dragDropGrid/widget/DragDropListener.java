/*
 * Callback for a tap made in edit mode, passing the item and its position.
 */
package com.valrora.baca.view.dragDropGrid.widget;

import com.valrora.baca.view.dragDropGrid.model.DragItem;

/**
 * A tile of the grid was tapped in edit mode, which takes it out of the grid.
 */
public interface DragDropListener {
    void onItemDrop(DragItem item, int position);
}
