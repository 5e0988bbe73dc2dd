/*
 * Draws a grid that a long press turns into a drag. onItemLongClick records the tile and where it
 * was grabbed, shows a bitmap copy in an external overlay, and fires dragStarted. onTouchEvent
 * then moves the copy and fires dragMoved whenever the finger enters another cell, and it fires
 * dragEnded on up or cancel. Listeners reorder the data, and the grid only reports positions. The
 * overlay has to be set by the caller, or the drag runs without a visible copy.
 */
package com.valrora.baca.view.dragDropGrid.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * A grid whose tiles can be dragged to another place after a long press. It grows to show all its
 * rows, since it sits in a ScrollView. While a tile is dragged, a picture of it follows the finger
 * in the shadow overlay, and the controller's listeners hear each move.
 */
public class DragDropGirdView extends GridView implements AdapterView.OnItemLongClickListener {
    private final DragDropController dragDropController = new DragDropController();
    private ImageView dragShadowOverlay;
    /**
     * The cell now under the drag. INVALID_POSITION means no drag is in progress, and onTouchEvent
     * then behaves like a normal grid.
     */
    private int dragPosition = INVALID_POSITION;
    /**
     * The finger's distance from the grabbed tile's top-left corner, kept for the whole drag so
     * the copy stays under the finger at the same grab point.
     */
    private float touchOffsetX;
    private float touchOffsetY;
    /**
     * The last touch point in grid coordinates. It is updated on every touch event, so a long
     * press sees where the press happened.
     */
    private float lastX;
    private float lastY;

    public DragDropGirdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(this);
    }

    public DragDropController getDragDropController() {
        return dragDropController;
    }

    public void setDragShadowOverlay(ImageView overlay) {
        dragShadowOverlay = overlay;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height this large lets GridView measure every row instead of scrolling. The
        // shift by two keeps the size inside MeasureSpec's size bits, since the top two bits hold
        // the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        dragPosition = position;
        // For example, a press at x 150 on a tile whose left edge is at 100 gives an offset of 50.
        // The copy is then drawn 50 px left of the finger.
        touchOffsetX = lastX - view.getLeft();
        touchOffsetY = lastY - view.getTop();
        showShadow(view);
        // This stops a parent such as the ScrollView from taking the gesture while the tile is
        // dragged. It is reset on up or cancel.
        getParent().requestDisallowInterceptTouchEvent(true);
        dragDropController.dragStarted(position);
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The point is recorded before the drag check, so presses that have not yet become drags
        // still keep lastX and lastY current.
        lastX = ev.getX();
        lastY = ev.getY();
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveShadow();
                // pointToPosition returns INVALID_POSITION in gaps and padding. A move over those
                // keeps the old position, so listeners only hear moves between real cells.
                int to = pointToPosition((int) lastX, (int) lastY);
                if (to != INVALID_POSITION && to != dragPosition) {
                    dragDropController.dragMoved(dragPosition, to);
                    // The next move is reported from the new cell. For example, dragging from 1
                    // over 2 and then 3 fires (1, 2) and then (2, 3).
                    dragPosition = to;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The drag state is cleared and the overlay hidden and emptied before listeners
                // hear dragEnded. Releasing the bitmap lets it be collected.
                dragPosition = INVALID_POSITION;
                if (dragShadowOverlay != null) {
                    dragShadowOverlay.setVisibility(View.GONE);
                    dragShadowOverlay.setImageDrawable(null);
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                dragDropController.dragEnded();
                break;
        }
        return true;
    }

    private void showShadow(View tile) {
        // Bitmap.createBitmap throws for a zero width or height, so a tile that has not been laid
        // out yields no copy. The drag still proceeds.
        if (dragShadowOverlay == null || tile.getWidth() <= 0 || tile.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(tile.getWidth(), tile.getHeight(), Bitmap.Config.ARGB_8888);
        // This snapshots the tile as it looks at the moment of the long press.
        tile.draw(new Canvas(bitmap));
        dragShadowOverlay.setImageBitmap(bitmap);
        dragShadowOverlay.setVisibility(View.VISIBLE);
        moveShadow();
    }

    // Places the overlay under the finger, in the overlay's own parent's coordinates.
    private void moveShadow() {
        // Moves are ignored until showShadow has made the overlay visible.
        if (dragShadowOverlay == null || dragShadowOverlay.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] grid = new int[2];
        int[] overlayParent = new int[2];
        getLocationInWindow(grid);
        ((View) dragShadowOverlay.getParent()).getLocationInWindow(overlayParent);
        // The grid and overlay-parent window offsets turn grid coordinates into the parent's
        // coordinates, and the overlay's left edge is taken out because translation is relative to
        // it. For example, a grid at window x 40 with the parent at 0, lastX 150, an offset of 50
        // and left 0 gives 140.
        dragShadowOverlay.setTranslationX(grid[0] - overlayParent[0] + lastX - touchOffsetX - dragShadowOverlay.getLeft());
        dragShadowOverlay.setTranslationY(grid[1] - overlayParent[1] + lastY - touchOffsetY - dragShadowOverlay.getTop());
    }
}
