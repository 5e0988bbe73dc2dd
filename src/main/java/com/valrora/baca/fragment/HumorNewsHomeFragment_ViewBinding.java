/*
 * Binds HumorNewsHomeFragment's pager and tab bar from its layout, with no click handlers. unbind
 * nulls both fields and the target, and a second unbind throws IllegalStateException.
 */
package com.valrora.baca.fragment;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.tabLayout.BacaRecyclerTabLayout;

public class HumorNewsHomeFragment_ViewBinding<T extends HumorNewsHomeFragment> implements Unbinder {
  protected T target;

  public HumorNewsHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required; binding fails with the description text if either id is missing or
    // holds another view type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.humor_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", BacaRecyclerTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTabBar = null;

    this.target = null;
  }
}
