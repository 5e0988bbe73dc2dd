/*
 * Shows the list row that marks where the last refresh happened, or the bottom refresh row when it
 * sits at the adapter's last position. Tapping it posts a refresh event that carries the adapter's
 * category type.
 */
package com.valrora.baca.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.HumorCategoryType;
import com.valrora.baca.util.AppEvent;

public class NewsListAdapter$ViewHolderLastRead extends BaseViewHolder {

    @BindView(R.id.text)
    protected TextView textView;

    final NewsListAdapter adapter;

    protected NewsListAdapter$ViewHolderLastRead(NewsListAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @OnClick(R.id.container)
    public void refresh() {
        AppEvent.EVENT_NEWS_LIST_REFRESH_LAST_READ.post(HumorCategoryType.fromValue(adapter.categoryType));
    }

    void bind() {
        // One holder serves both rows. Only position getCount() - 1 gets the bottom_refresh text;
        // every other position gets last_refresh.
        if (position == adapter.getCount() - 1) {
            textView.setText(BacaApp.getApplication().getString(R.string.bottom_refresh));
        } else {
            textView.setText(BacaApp.getApplication().getString(R.string.last_refresh));
        }
    }
}
