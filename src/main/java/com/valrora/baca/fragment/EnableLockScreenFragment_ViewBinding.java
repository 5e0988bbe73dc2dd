/*
 * Wires the lock screen prompt's illustration into its field and attaches debounced click
 * listeners: the close and cancel views both call doClose, and the ok view calls doOk. The three
 * clickable views are kept in private fields so unbind can detach their listeners before releasing
 * the fragment.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.DebouncedClickListener;
import binding.ViewFinder;

import com.jakarta.baca.R;

public class EnableLockScreenFragment_ViewBinding implements Unbinder {
  private EnableLockScreenFragment target;

  @UiThread
  public EnableLockScreenFragment_ViewBinding(final EnableLockScreenFragment target,
      View source) {
    this.target = target;

    target.mIllustration = ViewFinder.findRequiredViewAsType(source, R.id.illustration, "field 'mIllustration'", ImageView.class);
    View view;
    // Only the listener is bound here; the fragment has no field for this view.
    view = ViewFinder.findRequiredView(source, R.id.close, "method 'doClose'");
    closeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p1) {
        target.doClose();
      }
    });
    // Cancel shares doClose with the close view, so both leave without saving the setting.
    view = ViewFinder.findRequiredView(source, R.id.cancel, "method 'doClose'");
    cancelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p1) {
        target.doClose();
      }
    });
    // Ok goes through doOk, which saves the setting and then closes.
    view = ViewFinder.findRequiredView(source, R.id.ok, "method 'doOk'");
    okView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p1) {
        target.doOk();
      }
    });
  }

  @Override
  public void unbind() {
    EnableLockScreenFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIllustration = null;

    // Each listener is detached before its view reference is dropped, so the views stop holding
    // listeners that capture the fragment.
    this.closeView.setOnClickListener(null);
    this.closeView = null;
    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
    this.okView.setOnClickListener(null);
    this.okView = null;

    this.target = null;
  }

  private View closeView;

  private View cancelView;

  private View okView;
}
