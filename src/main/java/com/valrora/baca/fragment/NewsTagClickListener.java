package com.valrora.baca.fragment;

import android.view.View;

import com.valrora.baca.activity.SearchNewsActivity;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.model_helper.SearchType;

class NewsTagClickListener implements View.OnClickListener {
    final NewsTagAdapter adapter;
    final String s;

    NewsTagClickListener(NewsTagAdapter adapter, String s) {
        this.adapter = adapter;
        this.s = s;
    }

    @Override
    public void onClick(View view) {

        // Tags on video news search only videos, and every other type searches all news. newsItem
        // must be non-null here.
        if (adapter.fragment.newsItem.getType().equals(ItemType.Video)) {
            SearchNewsActivity.start(adapter.fragment, s, SearchType.Video.getValue());
        } else {
            SearchNewsActivity.start(adapter.fragment, s, SearchType.All.getValue());
        }
    }
}
