/*
 * Binds BottomWriteCommentFragment's input field and two click targets. A tap on the container
 * calls closeWindow, which finishes the activity, and a tap on submit calls postComment. unbind
 * clears all of these and throws if it is called twice.
 */
package com.valrora.baca.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.BacaEditTextPreIme;

public class BottomWriteCommentFragment_ViewBinding<T extends BottomWriteCommentFragment>
    implements Unbinder {
  protected T target;

  private View containerView;

  private View submitView;

  public BottomWriteCommentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", BacaEditTextPreIme.class);
    view = Utils.findRequiredView(source, R.id.container, "method 'closeWindow'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'postComment'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postComment();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled at the end, so a repeated unbind fails here instead of clearing a fragment
    // that is already released.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContent = null;

    containerView.setOnClickListener(null);
    containerView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
