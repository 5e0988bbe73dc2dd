/*
 * Binds the in-feed banner's single image view into its holder, sets one click listener on that
 * same view, and clears both in unbind.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class TrendingNewsListAdapter$ViewHolderInFeedBanner_ViewBinding<T extends TrendingNewsListAdapter$ViewHolderInFeedBanner> implements Unbinder {
  protected T target;

  private View bannerView;

  public TrendingNewsListAdapter$ViewHolderInFeedBanner_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click, and castView then fails if that view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.in_feed_banner_image, "field 'imgeView' and method 'dealWithTargetUrl'");
    target.imgeView = Utils.castView(view, R.id.in_feed_banner_image, "field 'imgeView'", ImageView.class);
    bannerView = view;
    view.setOnClickListener(new InFeedBannerClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imgeView = null;

    bannerView.setOnClickListener(null);
    bannerView = null;

    this.target = null;
  }
}
