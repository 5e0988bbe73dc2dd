/*
 * Connects the fragment's five view fields to views found by id in the inflated layout and sends
 * clicks on the back icon to back(). Construction fails through Utils if any required view is
 * missing or has another type. unbind clears the fields, removes the click listener and releases
 * the target. A second unbind throws IllegalStateException.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TrendingNewsListFragment_ViewBinding<T extends TrendingNewsListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener. The same view also fills mActionBarBack.
   */
  private View backView;

  public TrendingNewsListFragment_ViewBinding(final T target, View view) {
    this.target = target;

    View backView;

    backView = Utils.findRequiredView(view, R.id.action_bar_back_icon, "field 'mActionBarBack' and method 'back'");
    target.mActionBarBack = Utils.castView(backView, R.id.action_bar_back_icon, "field 'mActionBarBack'", ViewGroup.class);
    this.backView = backView;
    backView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.back();
      }
    });
    target.mActionBarTitle = Utils.findRequiredViewAsType(view, R.id.action_bar_title, "field 'mActionBarTitle'", TextView.class);
    target.mRefreshFrame = Utils.findRequiredViewAsType(view, R.id.refresh_ptr_frame_layout, "field 'mRefreshFrame'", PtrFrameLayout.class);
    target.mTrendingNewsList = Utils.findRequiredViewAsType(view, R.id.trending_news_list, "field 'mTrendingNewsList'", ListView.class);
    target.mHintPopupText = Utils.findRequiredViewAsType(view, R.id.hint_popup_text, "field 'mHintPopupText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionBarBack = null;
    target.mActionBarTitle = null;
    target.mRefreshFrame = null;
    target.mTrendingNewsList = null;
    target.mHintPopupText = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
