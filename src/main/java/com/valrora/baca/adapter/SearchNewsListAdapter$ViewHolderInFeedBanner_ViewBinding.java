/*
 * Binds the banner ImageView of an in-feed banner holder and also makes that image the click
 * target for dealWithTargetUrl. unbind clears the field, the listener and the target, in that
 * order.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

/**
 * 搜索新闻列表banner的点击容器
 */

public class SearchNewsListAdapter$ViewHolderInFeedBanner_ViewBinding<T extends SearchNewsListAdapter$ViewHolderInFeedBanner> implements Unbinder {
  protected T target;
  private View bannerImageView;

  /**
   * @param target 待处理的对象
   * @param source 布局文件
   */
  public SearchNewsListAdapter$ViewHolderInFeedBanner_ViewBinding(final T target, View source) {
    this.target = target;

    // One lookup serves both roles: the view is cast to ImageView for the field and is also given
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.in_feed_banner_image, "field 'imgeView' and method 'dealWithTargetUrl'");
    target.imgeView = Utils.castView(view, R.id.in_feed_banner_image, "field 'imgeView'", ImageView.class);
    bannerImageView = view;
    view.setOnClickListener(new SearchInFeedBannerClickListener(this,target));
  }

  //解除绑定，清空引用和点击监听
  @Override
  public void unbind() {
    // The null check lets repeat unbind calls return early once target has been cleared.
    T target = this.target;
    if(target == null) {
      return;
    }
    target.imgeView = null;

    bannerImageView.setOnClickListener(null);
    bannerImageView = null;

    this.target = null;
  }

}
