/*
 * Binds a TipDialog. The yes and no TextViews get fields and click listeners built from this
 * binding and the target, message and title get only fields, and unbind clears everything once.
 */
package com.valrora.baca.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class TipDialog_ViewBinding<T extends TipDialog> implements Unbinder {
  protected T target;

  private View yesView;

  private View noView;

  public TipDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and castView then fails if the view is not a
    // TextView; both name the field in the error.
    view = Utils.findRequiredView(source, R.id.yes, "field 'mYes' and method 'yes'");
    target.mYes = Utils.castView(view, R.id.yes, "field 'mYes'", TextView.class);
    yesView = view;
    view.setOnClickListener(new TipYesClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.no, "field 'mNo' and method 'no'");
    target.mNo = Utils.castView(view, R.id.no, "field 'mNo'", TextView.class);
    noView = view;
    view.setOnClickListener(new TipNoClickListener(this, target));
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mYes = null;
    target.mNo = null;
    target.mMessage = null;
    target.mTitle = null;

    // The views are kept in this class because the target fields are already null by this point.
    this.yesView.setOnClickListener(null);
    this.yesView = null;
    this.noView.setOnClickListener(null);
    this.noView = null;

    this.target = null;
  }

}
