/*
 * Shows an in-feed banner in the search list. bindData loads the item's media value as the banner
 * image URL. A click opens the item's target URL in WebViewActivity. Both actions read the
 * inherited item, which must be set first.
 */
package com.valrora.baca.adapter;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.WebViewActivity;

/**
 * 搜索新闻列表的viewholder
 */

public class SearchNewsListAdapter$ViewHolderInFeedBanner extends NewsViewHolderBase {

  //InFeed图的imageview
  @BindView(R.id.in_feed_banner_image)
  protected ImageView imgeView;

  final SearchNewsListAdapter adapter;

  protected SearchNewsListAdapter$ViewHolderInFeedBanner(SearchNewsListAdapter adapter) {
    super(adapter);
    this.adapter = adapter;
  }

  //设置点击后的跳转action事件
  @OnClick
  public void dealWithTargetUrl() {
    WebViewActivity.start(this.adapter.context, this.item.getTargetUrl(), -9, -1);
  }

  //设置图片的引用链接
  @Override
  void bindData() {
    // The media string is used as the image URL, with the large default banner drawable passed for
    // both drawable arguments.
    this.adapter.imageLoader.loadImage(this.adapter.context, this.imgeView, this.item.getMedia(), R.drawable.im_in_feed_banner_default_image_thumbnail_big, R.drawable.im_in_feed_banner_default_image_thumbnail_big);
  }
}
