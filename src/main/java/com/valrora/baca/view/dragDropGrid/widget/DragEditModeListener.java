/*
 * Callback fired once when a long press starts edit mode.
 */
package com.valrora.baca.view.dragDropGrid.widget;

/**
 * The grid entered edit mode by itself (a long press).
 */
public interface DragEditModeListener {
    void onEnterEditMode();
}
