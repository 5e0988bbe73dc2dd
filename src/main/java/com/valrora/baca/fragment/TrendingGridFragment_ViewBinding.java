/*
 * Binds TrendingGridFragment's refresh frame, grid and hint text to their ids; there are no click
 * listeners. unbind nulls the three fields and throws if called a second time.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TrendingGridFragment_ViewBinding<T extends TrendingGridFragment>
    implements Unbinder {
  protected T target;

  public TrendingGridFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshFrame = Utils.findRequiredViewAsType(source, R.id.refresh_ptr_frame_layout,
        "field 'mRefreshFrame'", PtrFrameLayout.class);
    target.mTrendingGridView = Utils.findRequiredViewAsType(source, R.id.trending_grid,
        "field 'mTrendingGridView'", GridView.class);
    target.mHintPopupText = Utils.findRequiredViewAsType(source, R.id.hint_popup_text,
        "field 'mHintPopupText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeat call is detected here.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshFrame = null;
    target.mTrendingGridView = null;
    target.mHintPopupText = null;

    this.target = null;
  }
}
