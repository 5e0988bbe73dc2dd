package com.valrora.baca.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.DebouncedClickListener;
import binding.ViewFinder;

import com.jakarta.baca.R;

/**
 * Binds the illustration and wires three buttons: close and cancel both call doClose, ok calls
 * doOk.
 */
public class EnableLockScreenFragment_ViewBinding implements Unbinder {

  @UiThread
  public EnableLockScreenFragment_ViewBinding(final EnableLockScreenFragment target,
      View source) {
    target.mIllustration = ViewFinder.findRequiredViewAsType(source, R.id.illustration, "field 'mIllustration'", ImageView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.close, "method 'doClose'");
    closeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p1) {
        target.doClose();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cancel, "method 'doClose'");
    cancelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p1) {
        target.doClose();
      }
    });
    // doOk enables the lock screen and then closes as well.
    view = ViewFinder.findRequiredView(source, R.id.ok, "method 'doOk'");
    okView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p1) {
        target.doOk();
      }
    });
  }

  /**
   * References to the views that received click listeners.
   */
  private View closeView;

  private View cancelView;

  private View okView;
}
