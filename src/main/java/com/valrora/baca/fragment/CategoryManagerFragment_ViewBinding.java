/*
 * Binds CategoryManagerFragment's views and clicks, and releases them in unbind. A view that is
 * both a field and a click target is found once, cast, and given a debouncing listener: close
 * calls close, edit calls edit, and both the cover container and the cover background call
 * closeCover. The grids, the drag shadow overlay and the scroll view are bound as fields only.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.dragDropGrid.widget.DragDropGirdView;

public class CategoryManagerFragment_ViewBinding<T extends CategoryManagerFragment>
    implements Unbinder {
  protected T target;

  private View closeView;

  private View editView;

  private View coverContainerView;

  private View coverBgView;

  public CategoryManagerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'close'");
    // castView checks the found view against the field type and throws, naming the field, when it
    // does not match.
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ViewGroup.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'mEdit' and method 'edit'");
    target.mEdit = Utils.castView(view, R.id.edit, "field 'mEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.mMyCategoryGrid = Utils.findRequiredViewAsType(source, R.id.my_category_grid, "field 'mMyCategoryGrid'", DragDropGirdView.class);
    target.mOtherCategoryGrid = Utils.findRequiredViewAsType(source, R.id.other_category_grid, "field 'mOtherCategoryGrid'", GridView.class);
    target.mTileDragShadowOverlay = Utils.findRequiredViewAsType(source, R.id.tile_drag_shadow_overlay, "field 'mTileDragShadowOverlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cover_container, "field 'mCoverContainer' and method 'closeCover'");
    target.mCoverContainer = Utils.castView(view, R.id.cover_container, "field 'mCoverContainer'", ViewGroup.class);
    coverContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeCover();
      }
    });
    // The cover background gets its own listener, so a tap on the image hides the guide the same
    // way as a tap on its container.
    view = Utils.findRequiredView(source, R.id.cover_bg, "field 'mCoverBg' and method 'closeCover'");
    target.mCoverBg = Utils.castView(view, R.id.cover_bg, "field 'mCoverBg'", ImageView.class);
    coverBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeCover();
      }
    });
    target.mContentScrollView = Utils.findRequiredViewAsType(source, R.id.content_scroll_view, "field 'mContentScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Clears every bound field and detaches the four listeners. target is nulled last, so a second
    // call throws instead of changing the fragment again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mClose = null;
    target.mEdit = null;
    target.mMyCategoryGrid = null;
    target.mOtherCategoryGrid = null;
    target.mTileDragShadowOverlay = null;
    target.mCoverContainer = null;
    target.mCoverBg = null;
    target.mContentScrollView = null;

    closeView.setOnClickListener(null);
    closeView = null;
    editView.setOnClickListener(null);
    editView = null;
    coverContainerView.setOnClickListener(null);
    coverContainerView = null;
    coverBgView.setOnClickListener(null);
    coverBgView = null;

    this.target = null;
  }
}
