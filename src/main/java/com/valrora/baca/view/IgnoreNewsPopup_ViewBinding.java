/*
 * Connects an IgnoreNewsPopup to views found under a source view. The constructor fills its submit
 * TextView and reason GridView and puts a click listener on the submit view, and unbind undoes all
 * of it, once only.
 */
package com.valrora.baca.view;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class IgnoreNewsPopup_ViewBinding<T extends IgnoreNewsPopup> implements Unbinder {
  protected T target;

  private View submitView;

  public IgnoreNewsPopup_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ignore_submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = Utils.castView(view, R.id.ignore_submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    // The listener object is built from both this binding and the target, and submitView is kept
    // so unbind can detach it later.
    view.setOnClickListener(new IgnoreNewsSubmitListener(this, target));
    target.mReasonGrid = Utils.findRequiredViewAsType(source, R.id.ignore_reason_grid, "field 'mReasonGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mSubmit = null;
    target.mReasonGrid = null;
    submitView.setOnClickListener(null);
    submitView = null;
    this.target = null;
  }
}
