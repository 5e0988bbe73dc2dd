/*
 * Connects the main fragment's seven view fields to the views in the inflated layout by id. Each
 * lookup fails if its view is missing or has the wrong type, and unbind sets every field back to
 * null.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.BottomBarView;

public class MainFragmentForBigIcon_ViewBinding<T extends MainFragmentForBigIcon> implements Unbinder {
  protected T target;

  public MainFragmentForBigIcon_ViewBinding(T target, View source) {
    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", BottomBarView.class);
    target.mCoverContainer = Utils.findRequiredViewAsType(source, R.id.cover_container, "field 'mCoverContainer'", ViewGroup.class);
    target.mCoverBg = Utils.findRequiredViewAsType(source, R.id.cover_bg, "field 'mCoverBg'", ImageView.class);
    target.mCoverOk = Utils.findRequiredViewAsType(source, R.id.cover_ok, "field 'mCoverOk'", ImageView.class);
    target.mSearchCoverContainer = Utils.findRequiredViewAsType(source, R.id.search_cover_container, "field 'mSearchCoverContainer'", ViewGroup.class);
    target.mSearchCoverBg = Utils.findRequiredViewAsType(source, R.id.search_cover_bg, "field 'mSearchCoverBg'", ImageView.class);
    target.mSearchCoverOk = Utils.findRequiredViewAsType(source, R.id.search_cover_ok, "field 'mSearchCoverOk'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomBar = null;
    target.mCoverContainer = null;
    target.mCoverBg = null;
    target.mCoverOk = null;
    target.mSearchCoverContainer = null;
    target.mSearchCoverBg = null;
    target.mSearchCoverOk = null;

    // Dropping the target lets the fragment be released, and any later unbind call throws.
    this.target = null;
  }
}
