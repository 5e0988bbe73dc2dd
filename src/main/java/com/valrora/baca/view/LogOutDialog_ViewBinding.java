/*
 * Binds a LogOutDialog to its layout. The yes and no TextViews get fields and click listeners, the
 * message TextView gets only a field, and unbind clears them and can run just once.
 */
package com.valrora.baca.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class LogOutDialog_ViewBinding<T extends LogOutDialog> implements Unbinder {
  protected T target;

  private View yesView;

  private View noView;

  public LogOutDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and its error includes this
    // description string.
    view = Utils.findRequiredView(source, R.id.yes, "field 'mYes' and method 'yes'");
    target.mYes = Utils.castView(view, R.id.yes, "field 'mYes'", TextView.class);
    yesView = view;
    view.setOnClickListener(new LogOutYesListener(this, target));
    view = Utils.findRequiredView(source, R.id.no, "field 'mNo' and method 'no'");
    target.mNo = Utils.castView(view, R.id.no, "field 'mNo'", TextView.class);
    noView = view;
    view.setOnClickListener(new LogOutNoListener(this, target));
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mYes = null;
    target.mNo = null;
    target.mMessage = null;

    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;

    // Cleared last, so a repeated unbind trips the null check above.
    this.target = null;
  }
}
