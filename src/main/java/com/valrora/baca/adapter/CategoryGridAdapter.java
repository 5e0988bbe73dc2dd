/*
 * Backs a grid of DragDropItem tiles from a list it holds by reference. Every state change,
 * whether setItems or turning edit mode on or off, calls notifyDataSetChanged so the grid redraws.
 * getView reuses one layout per tile and takes the mark icon from editMarkRes, which a subclass
 * overrides to show a different mark.
 */
package com.valrora.baca.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.view.dragDropGrid.model.DragDropItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Category tiles. In edit mode each tile shows a mark: "add" on the other categories, "remove" on
 * my categories (DragDropCategoryAdapter).
 */
public class CategoryGridAdapter extends BaseAdapter {
    protected final LayoutInflater inflater;
    protected List<DragDropItem> items = new ArrayList<>();
    protected boolean editMode;

    public CategoryGridAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, so later changes to it show after the next
     * notifyDataSetChanged. A null list makes getCount throw.
     */
    public void setItems(List<DragDropItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The adapter's own list: callers change it and then call notifyDataSetChanged.
     */
    public List<DragDropItem> getItems() {
        return items;
    }

    public void startEditMode() {
        editMode = true;
        notifyDataSetChanged();
    }

    public void stopEditMode() {
        editMode = false;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DragDropItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the category, not the position, so it stays with a tile when tiles are
        // reordered.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled tile is reused; only a missing one is inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_category_grid, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.category_name);
        ImageView mark = (ImageView) convertView.findViewById(R.id.category_mark);
        name.setText(getItem(position).getName());
        mark.setImageResource(editMarkRes());
        // The mark is always set, but shown only in edit mode.
        mark.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // A reused view is made visible again whatever state it was left in.
        convertView.setVisibility(View.VISIBLE);
        return convertView;
    }

    protected int editMarkRes() {
        return R.drawable.ic_category_add;
    }
}
