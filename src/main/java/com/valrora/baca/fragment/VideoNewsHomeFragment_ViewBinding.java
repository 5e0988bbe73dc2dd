/*
 * Binds the pager, tab bar and tip image fields and attaches click listeners that call
 * manageCategory() on the category_manage view and search() on the search_layout view.
 * Construction fails through Utils when any required view is missing or has another type. unbind
 * nulls the three fields, removes both listeners and releases the target; calling it again throws
 * IllegalStateException.
 */
package com.valrora.baca.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.tabLayout.BacaRecyclerTabLayout;

public class VideoNewsHomeFragment_ViewBinding<T extends VideoNewsHomeFragment> implements Unbinder {
  protected T target;

  /**
   * The two click views are kept only so unbind can remove their listeners; the fragment has no
   * fields for them.
   */
  private View manageCategoryView;

  private View searchView;

  public VideoNewsHomeFragment_ViewBinding(final T target, View view) {
    this.target = target;

    View manageCategoryView;
    View searchView;

    target.mViewPager = Utils.findRequiredViewAsType(view, R.id.video_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabBar = Utils.findRequiredViewAsType(view, R.id.tab_bar, "field 'mTabBar'", BacaRecyclerTabLayout.class);
    target.mCategoryManageTipImage = Utils.findRequiredViewAsType(view, R.id.category_manage_tip_image, "field 'mCategoryManageTipImage'", ImageView.class);
    manageCategoryView = Utils.findRequiredView(view, R.id.category_manage, "method 'manageCategory'");
    this.manageCategoryView = manageCategoryView;
    manageCategoryView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.manageCategory();
      }
    });
    searchView = Utils.findRequiredView(view, R.id.search_layout, "method 'search'");
    this.searchView = searchView;
    searchView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTabBar = null;
    target.mCategoryManageTipImage = null;

    manageCategoryView.setOnClickListener(null);
    manageCategoryView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
