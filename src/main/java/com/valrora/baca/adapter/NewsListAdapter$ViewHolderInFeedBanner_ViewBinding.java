/*
 * Connects a banner holder to its row. One required view is both the holder's image field and the
 * target of a click listener, and unbind releases both once.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class NewsListAdapter$ViewHolderInFeedBanner_ViewBinding<T extends NewsListAdapter$ViewHolderInFeedBanner> implements Unbinder {
  protected T target;

  private View bannerView;

  public NewsListAdapter$ViewHolderInFeedBanner_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click, so castView reuses the found view
    // instead of searching the layout again.
    view = Utils.findRequiredView(source, R.id.in_feed_banner_image, "field 'imgeView' and method 'dealWithTargetUrl'");
    target.imgeView = Utils.castView(view, R.id.in_feed_banner_image, "field 'imgeView'", ImageView.class);
    this.bannerView = view;
    view.setOnClickListener(new InFeedBannerClickListener(this, target));
  }

  public void unbind() {
    T target = this.target;
    // A second call throws, because the target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgeView = null;

    this.bannerView.setOnClickListener(null);
    this.bannerView = null;

    this.target = null;
  }
}
