/*
 * Adapts the inherited CategoryGridAdapter list to a DragDropGirdView. As the grid's click
 * listener it routes taps by the inherited edit flag. As a DragDropController listener it turns
 * drag start, move and end into edit mode, reordering of the inherited items, and hiding of the
 * dragged cell. When a drag ends, onItemsChanged redraws the grid and hands the host a copy of the
 * new order. The adapter itself is not added to the controller here, so the caller has to add it.
 */
package com.valrora.baca.view.dragDropGrid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jakarta.baca.R;
import com.valrora.baca.adapter.CategoryGridAdapter;
import com.valrora.baca.view.dragDropGrid.model.DragDropItem;
import com.valrora.baca.view.dragDropGrid.widget.DragDropController;
import com.valrora.baca.view.dragDropGrid.widget.DragDropGirdView;
import com.valrora.baca.view.dragDropGrid.widget.DragDropListener;
import com.valrora.baca.view.dragDropGrid.widget.DragEditModeListener;
import com.valrora.baca.view.dragDropGrid.widget.DragResultListener;

import java.util.ArrayList;

/**
 * My categories: a tap picks a category, or in edit mode drops it; a long press enters edit mode
 * and drags the tile to a new place.
 */
public class DragDropCategoryAdapter extends CategoryGridAdapter
        implements DragDropController.Listener, AdapterView.OnItemClickListener {
    /**
     * Receives every new order through onOrderChanged.
     */
    private final DragDropHost host;
    private DragEditModeListener editModeListener;
    private DragDropListener dropListener;
    private DragResultListener resultListener;
    /**
     * The cell hidden while its tile is dragged. It starts and ends as INVALID_POSITION, so no
     * cell is hidden outside a drag.
     */
    private int draggingPosition = AdapterView.INVALID_POSITION;

    public DragDropCategoryAdapter(Context context, DragDropHost host, DragDropGirdView grid) {
        super(context);
        this.host = host;
        // The adapter registers itself as the grid's click listener, which replaces any click
        // listener set on the grid earlier.
        grid.setOnItemClickListener(this);
    }

    public void setOnEditModeListener(DragEditModeListener listener) {
        editModeListener = listener;
    }

    public void setOnDropListener(DragDropListener listener) {
        dropListener = listener;
    }

    public void setOnDragResultListener(DragResultListener listener) {
        resultListener = listener;
    }

    public void onItemsChanged() {
        notifyDataSetChanged();
        // The host gets a fresh ArrayList, so later drags that change the adapter's own list do
        // not change a list the host has kept.
        host.onOrderChanged(new ArrayList<>(items));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In edit mode a tap reports a drop and never a selection. Outside it a tap reports a
        // selection. A missing listener makes the tap do nothing.
        if (editMode) {
            if (dropListener != null) {
                dropListener.onItemDrop(items.get(position), position);
            }
        } else if (resultListener != null) {
            resultListener.onItemSelected(items.get(position), position);
        }
    }

    @Override
    public void onDragStarted(int position) {
        // Only the first drag switches edit mode on and fires onEnterEditMode. Later drags while
        // already editing skip both.
        if (!editMode) {
            startEditMode();
            if (editModeListener != null) {
                editModeListener.onEnterEditMode();
            }
        }
        draggingPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onDragMoved(int from, int to) {
        // Moves the item in place. For example, with [A, B, C, D], moving from 0 to 2 removes A to
        // give [B, C, D] and then inserts it at 2 to give [B, C, A, D]. The hidden cell follows
        // the item to 2.
        items.add(to, items.remove(from));
        draggingPosition = to;
        notifyDataSetChanged();
    }

    @Override
    public void onDragEnded() {
        // The hidden cell is cleared before onItemsChanged redraws, so the dropped tile shows
        // again. The host is told the order even when the drag moved nothing.
        draggingPosition = AdapterView.INVALID_POSITION;
        onItemsChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The dragged tile is shown by the shadow overlay; its place stays empty.
        view.setVisibility(position == draggingPosition ? View.INVISIBLE : View.VISIBLE);
        return view;
    }

    @Override
    protected int editMarkRes() {
        return R.drawable.ic_category_remove;
    }
}
