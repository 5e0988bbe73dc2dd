/*
 * Starts a news search for the tapped tag. The search is limited to videos when the shown item is
 * a video and covers all types otherwise.
 */
package com.valrora.baca.fragment;

import android.view.View;

import com.valrora.baca.activity.SearchNewsActivity;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.model_helper.SearchType;

class NewsTagClickListener implements View.OnClickListener {
    final NewsTagAdapter adapter;
    final String tag;

    NewsTagClickListener(NewsTagAdapter adapter, String tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {

        // Reaches the fragment through the adapter, so the fragment's newsItem must be set
        // whenever a tag is tapped.
        if (adapter.fragment.newsItem.getType().equals(ItemType.Video)) {
            SearchNewsActivity.start(adapter.fragment, tag, SearchType.Video.getValue());
        } else {
            SearchNewsActivity.start(adapter.fragment, tag, SearchType.All.getValue());
        }
    }
}
