/*
 * Backs a grid of interest tags the user picks from. Each tag is wrapped in an unselected
 * SelectableItem at construction. getView recycles cells and gives each one a holder and a click
 * listener. select updates the selection flags, redraws the grid and reports the choice, with the
 * column count, to the listener. The holder reads columnCount, imageCache and fragment directly
 * from this adapter.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.item.InterestTag;
import com.valrora.baca.model_helper.ExperimentManager;

import java.util.ArrayList;
import java.util.List;

public class SplashInterviewGridAdapter extends BaseAdapter {

    ImageCache imageCache = ImageCache.getInstance();

    private ExperimentManager helper = ExperimentManager.getInstance();
    /**
     * One wrapper per tag, in list order; positions and item ids are indexes into this list.
     */
    private List<SelectableItem> items = new ArrayList<>();
    private InterviewItemListener selectionListener;
    Fragment fragment;

    int columnCount = 0;
    private boolean multiSelect = false;

    /**
     * The last item passed to select, whether that call turned it on or off.
     */
    private SelectableItem selectedItem;

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    public SplashInterviewGridAdapter(Fragment fragment, int columnCount,  boolean multiSelect, List<? extends InterestTag> itemList, InterviewItemListener selectionListener) {
        this.fragment = fragment;
        this.columnCount = columnCount;
        this.multiSelect = multiSelect;
        this.selectionListener = selectionListener;

        // Tags are copied into new wrappers once, so later changes to itemList do not reach the
        // grid.
        for (InterestTag interestTag : itemList) {
            items.add(new SelectableItem(interestTag, false));
        }
    }

    // In multi-select mode the item is toggled; otherwise it becomes the only selected item.
    public void select(SelectableItem selectableItem) {
        selectedItem = selectableItem;

        // Sent to the listener: it stays true unless a multi-select toggle turns an already
        // selected item off.
        boolean isSelected = true;

        if(multiSelect) {
            for (SelectableItem item : items) {
                // Matching uses equals, so every wrapper equal to the chosen one is toggled.
                if(item.equals(selectedItem)) {
                    if(item.isSelected()) {
                        isSelected = false;
                    }
                    item.setSelected(!item.isSelected());
                }
            }
        } else {
            for (SelectableItem item : items) {
                if(item.equals(selectedItem)) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
        }

        // Redraws every cell so the markers follow the new flags; a null argument would fail at
        // getItem below when a listener is set.
        notifyDataSetChanged();
        if(selectionListener != null) {
            selectionListener.onItemSelected(columnCount, selectedItem.getItem(), isSelected);
        }
    }

    public int getCount() {
        return items.size();
    }

    public SelectableItem getEntry(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SelectableItem entry = getEntry(position);
        View view = convertView;

        if (view == null) {
            // Inflated without a parent, so the XML layout attributes of the cell's root are not
            // applied; recycled cells skip this step.
            LayoutInflater inflater = LayoutInflater.from(BacaApp.getApplication());
            view = inflater.inflate(R.layout.item_interview_grid, null);
        }

        bindHolder(view, entry).bind();
        // Replaced on every call, so a recycled cell does not keep the listener of its earlier
        // entry.
        view.setOnClickListener(new ItemClickListener(this, entry));
        return view;
    }

    private SplashInterviewGridAdapter$ViewHolder bindHolder(View view, SelectableItem item) {
        // The holder lives in the view's tag: it is created and bound once per inflated cell, then
        // reused with only item replaced.
        SplashInterviewGridAdapter$ViewHolder holder = (SplashInterviewGridAdapter$ViewHolder) view.getTag();
        if (holder == null) {
            holder = new SplashInterviewGridAdapter$ViewHolder(this);
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        }
        holder.item = item;

        return holder;
    }
}
