/*
 * Keeps a private copy of the keyword list and draws one row per keyword, reusing recycled rows.
 * setData replaces the copy and asks the list to redraw. getView then binds the text and both tap
 * handlers from the keyword at that position, so the events always carry the keyword the row
 * currently shows.
 */
package com.valrora.baca.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.model_helper.SearchModel;
import com.valrora.baca.util.AppEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Past search keywords under the search box. Tapping a keyword puts it back in the box and its
 * cross removes it from the history; both go to the search screen as AppEvents.
 */
public class SearchHistoryListAdapter extends BaseAdapter {
    final SearchModel searchModel;
    private final LayoutInflater inflater;
    private List<String> items = new ArrayList<>();

    public SearchHistoryListAdapter(SearchModel searchModel) {
        this.searchModel = searchModel;
        this.inflater = LayoutInflater.from(BacaApp.getApplication());
    }

    public void setData(List<String> history) {
        // Copied so that later changes to the caller's list are not seen until setData runs again;
        // a null list throws here.
        this.items = new ArrayList<>(history);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever setData reorders or shortens the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_search_history, parent, false);
        final String keyword = items.get(position);
        ((TextView) view.findViewById(R.id.text)).setText(keyword);
        // Listeners are set on every bind, not only on inflate, because a recycled row would
        // otherwise post the keyword it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppEvent.EVENT_SEARCH_HISTORY_ITEM_CLICK.post(keyword);
            }
        });
        view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppEvent.EVENT_SEARCH_HISTORY_ITEM_DELETE.post(keyword);
            }
        });
        return view;
    }
}
