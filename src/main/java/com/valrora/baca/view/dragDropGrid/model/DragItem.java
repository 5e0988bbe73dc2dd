/*
 * The item type that drop and result listeners receive.
 */
package com.valrora.baca.view.dragDropGrid.model;

/**
 * What the drag-drop grid hands to its drop and result listeners.
 */
public interface DragItem {
    long getId();
}
