/*
 * Fills a TipPopup's image and text fields from the source view, failing if either id is missing
 * or has the wrong type, and clears both on the single allowed unbind.
 */
package com.valrora.baca.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class TipPopup_ViewBinding<T extends TipPopup> implements Unbinder {
  protected T target;

  public TipPopup_ViewBinding(final T target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.tip_popup_image, "field 'mImageView'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.tip_popup_text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mText = null;

    // Set to null last, so a repeated unbind throws.
    this.target = null;
  }
}
