/*
 * Builds one tappable view per tag for the detail page's flow layout. Each view is inflated from
 * the tag layout and shows the tag with a leading "#", so sport becomes #sport. Its click listener
 * searches for that tag.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.view.flowlayout.FlowLayout;
import com.valrora.baca.view.flowlayout.TagAdapter;

import java.util.List;

class NewsTagAdapter extends TagAdapter<String> {
    final NewsDetailFragment fragment;

    NewsTagAdapter(NewsDetailFragment fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public View getView(FlowLayout parent, int position, String tag) {
        // Inflated without a parent, so the parent's layout parameters are not applied at
        // inflation.
        TextView textView = (TextView) fragment.layoutInflater.inflate(R.layout.item_news_tag, null);
        textView.setText("#" + tag);
        textView.setOnClickListener(new NewsTagClickListener(NewsTagAdapter.this, tag));
        return textView;
    }
}
