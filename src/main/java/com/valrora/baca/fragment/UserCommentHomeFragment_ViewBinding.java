/*
 * Fills the fragment's avatar, name, back, tab bar and pager fields from the inflated view and
 * sends clicks on the back view to back(). Each lookup fails through Utils when the id is missing
 * or the view has another type. unbind nulls those fields, detaches the click listener and
 * releases the target; calling it a second time throws IllegalStateException.
 */
package com.valrora.baca.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.BacaCircleImageView;
import com.valrora.baca.view.tabLayout.BacaRecyclerTabLayout;

public class UserCommentHomeFragment_ViewBinding<T extends UserCommentHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Stored so unbind can clear the click listener; the same view also fills mBack.
   */
  private View backView;

  public UserCommentHomeFragment_ViewBinding(final T target, View view) {
    this.target = target;

    View backView;

    target.mAvatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'mAvatar'", BacaCircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
    backView = Utils.findRequiredView(view, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(backView, R.id.back, "field 'mBack'", ViewGroup.class);
    this.backView = backView;
    backView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.back();
      }
    });
    target.mTabBar = Utils.findRequiredViewAsType(view, R.id.tab_bar, "field 'mTabBar'", BacaRecyclerTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mName = null;
    target.mBack = null;
    target.mTabBar = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
