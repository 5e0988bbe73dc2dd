/*
 * Shows a banner image in the feed and, when it is tapped, opens the item's URL in the web view
 * screen; both the image and the URL are read from the holder's news item.
 */
package com.valrora.baca.adapter;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.WebViewActivity;

public class TrendingNewsListAdapter$ViewHolderInFeedBanner extends BaseNewsViewHolder {
  final TrendingNewsListAdapter adapter;
  @BindView(R.id.in_feed_banner_image) protected ImageView imgeView;

  protected TrendingNewsListAdapter$ViewHolderInFeedBanner(TrendingNewsListAdapter adapter) {
    super(adapter);
    this.adapter = adapter;
  }

  @OnClick(R.id.in_feed_banner_image) public void dealWithTargetUrl() {
    String targetUrl = news.getUrl();
    WebViewActivity.start(adapter.context, targetUrl, -9, -1);
  }

  @Override void bindData() {
    // The banner image URL is read from the news item's media field, not from its images.
    String iamge_url = news.getMedia();
    adapter.imageLoader.loadImage(adapter.context, imgeView, iamge_url,
        R.drawable.im_in_feed_banner_default_image_thumbnail_big,
        R.drawable.im_in_feed_banner_default_image_thumbnail_big);
  }
}
