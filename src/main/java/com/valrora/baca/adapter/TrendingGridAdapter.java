/*
 * Supplies the cells of a trending grid from a list of TrendingItem. getView inflates a cell only
 * when none is recycled and reuses the holder kept in the view's tag. It hands the holder the
 * entry and its position, and the holder fills the views. The holder reads imageCache and fragment
 * from this adapter.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.item.TrendingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for TrendingItem entries. It stays empty until setItems is called.
 */
public class TrendingGridAdapter extends BaseAdapter {

    ImageCache imageCache = ImageCache.getInstance();

    private List<TrendingItem> items = new ArrayList<>();
    private long categoryId;
    private int columns;

    /**
     * Created once from the application context and reused for every inflation.
     */
    private LayoutInflater inflater;

    Fragment fragment;

    private GridView gridView;

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    public TrendingGridAdapter(long categoryId, int columns, Fragment fragment, GridView gridView) {
        this.inflater = LayoutInflater.from(BacaApp.getApplication());
        this.fragment = fragment;
        this.categoryId = categoryId;
        this.columns = columns;
        this.gridView = gridView;
    }

    public int getCount() {
        return items.size();
    }

    public TrendingItem getEntry(int position) {
        // Throws for a position outside the list, which means any position while the list is
        // empty.
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public void setItems(List<TrendingItem> items) {
        // The given list is kept, not copied, so later changes to it show on the next redraw; a
        // null list makes getCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrendingItem entry = getEntry(position);
        View view = convertView;

        if (view == null) {
            // Inflated without a parent, so the XML layout attributes of the cell's root are not
            // applied.
            view = inflater.inflate(R.layout.item_fragment_trending_grid, null);
        }

        bindHolder(view, entry, position).bindView();

        return view;
    }

    private TrendingGridAdapter$ViewHolderTrending bindHolder(View view, TrendingItem item, int position) {
        // The holder lives in the tag: it is created and bound once per inflated view, and later
        // only item and position are updated.
        TrendingGridAdapter$ViewHolderTrending holder = (TrendingGridAdapter$ViewHolderTrending) view.getTag();
        if (holder == null) {
            holder = new TrendingGridAdapter$ViewHolderTrending(this);
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        }
        holder.item = item;
        holder.position = position;

        return holder;
    }
}
