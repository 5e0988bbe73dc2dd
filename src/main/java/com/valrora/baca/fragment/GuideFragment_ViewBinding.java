/*
 * Binds GuideFragment's pager, indicator, skip label and next icon from the inflated layout, and
 * attaches click listeners to skip and next. The two clickable views are held in private fields so
 * unbind can remove their listeners. After unbind the target is null, and another unbind throws.
 */
package com.valrora.baca.fragment;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.BacaCircleIndicator;

public class GuideFragment_ViewBinding<T extends GuideFragment> implements Unbinder {
  protected T target;

  private View skipView;

  private View nextView;

  public GuideFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and casts, and it throws if the id is missing or the
    // view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", BacaCircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.skip, "field 'mSkip' and method 'skip'");
    target.mSkip = Utils.castView(view, R.id.skip, "field 'mSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new GuideSkipClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'next'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new GuideNextClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mIndicator = null;
    target.mSkip = null;
    target.mNext = null;

    skipView.setOnClickListener(null);
    skipView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
