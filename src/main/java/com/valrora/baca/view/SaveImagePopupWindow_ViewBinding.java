/*
 * Wires a SaveImagePopupWindow's container, save and cancel views to click listeners built from
 * this binding and the target. It sets no fields on the target, and unbind detaches the three
 * listeners once.
 */
package com.valrora.baca.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class SaveImagePopupWindow_ViewBinding<T extends SaveImagePopupWindow> implements Unbinder {
  protected T target;

  private View containerView;

  private View saveImageView;

  private View cancelView;

  public SaveImagePopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each view is kept in a field only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.container, "method 'closeWindow'");
    containerView = view;
    view.setOnClickListener(new SaveImageCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.save_image, "method 'saveImage'");
    saveImageView = view;
    view.setOnClickListener(new SaveImageSaveListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cacel'");
    cancelView = view;
    view.setOnClickListener(new SaveImageCancelListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    containerView.setOnClickListener(null);
    containerView = null;
    saveImageView.setOnClickListener(null);
    saveImageView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    this.target = null;
  }
}
