/*
 * Binds ImageFragment's image view, save label and progress bar from its layout, and routes taps
 * on the save label to a click listener built from this binding and the target. The save label is
 * the only clickable view, so it alone is kept in a field for unbind to detach. unbind also nulls
 * the three fragment fields and the target, after which another unbind throws.
 */
package com.valrora.baca.fragment;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.BacaMatrixImageView;

public class ImageFragment_ViewBinding<T extends ImageFragment> implements Unbinder {
  protected T target;

  private View saveImageView;

  public ImageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The image view must be a BacaMatrixImageView; another view type at this id throws during
    // binding.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", BacaMatrixImageView.class);
    view = Utils.findRequiredView(source, R.id.save_image, "field 'mSaveImage' and method 'saveImage'");
    target.mSaveImage = Utils.castView(view, R.id.save_image, "field 'mSaveImage'", TextView.class);
    saveImageView = view;
    view.setOnClickListener(new ImageSaveClickListener(this, target));
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mSaveImage = null;
    target.mProgressBar = null;

    saveImageView.setOnClickListener(null);
    saveImageView = null;

    this.target = null;
  }
}
