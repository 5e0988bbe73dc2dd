/*
 * Defines the screen that holds a drag-drop grid. It supplies the grid and receives each order the
 * adapter produces.
 */
package com.valrora.baca.view.dragDropGrid.adapter;

import com.valrora.baca.view.dragDropGrid.model.DragDropItem;
import com.valrora.baca.view.dragDropGrid.widget.DragDropGirdView;

import java.util.ArrayList;

/**
 * The screen that holds a drag-drop grid, told of each new order.
 */
public interface DragDropHost {
    DragDropGirdView getMyCategoryGrid();

    /**
     * The list passed here is a copy the adapter no longer touches.
     */
    void onOrderChanged(ArrayList<DragDropItem> items);
}
