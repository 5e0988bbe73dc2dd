/*
 * Shows a banner row inside the feed: the banner picture is loaded from the item's media field,
 * and a tap opens the item's URL in WebViewActivity.
 */
package com.valrora.baca.adapter;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.WebViewActivity;

public class NewsListAdapter$ViewHolderInFeedBanner extends BaseViewHolder {

    @BindView(R.id.in_feed_banner_image)
    protected ImageView imgeView;

    final NewsListAdapter adapter;

    protected NewsListAdapter$ViewHolderInFeedBanner(NewsListAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @OnClick
    public void dealWithTargetUrl() {
        // Opens the item's getUrl in the web view activity, passing the two fixed numbers through
        // unchanged.
        WebViewActivity.start(adapter.context, newsItem.getUrl(), -9, -1);
    }

    void bindData() {
        // The image URL comes from getMedia rather than from an image list. The big banner default
        // image is used as both placeholder and error image.
        adapter.imageLoader.load(adapter.context, imgeView, newsItem.getMedia(),
                R.drawable.im_in_feed_banner_default_image_thumbnail_big,
                R.drawable.im_in_feed_banner_default_image_thumbnail_big);
    }
}
