/*
 * Connects the last-read row holder to its view. The constructor fills the text field and puts a
 * single click listener on the container for refresh(). unbind() nulls the text field, then
 * removes the listener and drops the container view.
 */
package com.valrora.baca.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class NewsListAdapter$ViewHolderLastRead_ViewBinding<T extends NewsListAdapter$ViewHolderLastRead> implements Unbinder {
  protected T target;

  private View containerView;

  public NewsListAdapter$ViewHolderLastRead_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup fails with a message naming textView if R.id.text is missing from source or is
    // not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    View view;
    // The container view is kept so that unbind() can detach this listener later.
    view = Utils.findRequiredView(source, R.id.container, "method 'refresh'");
    containerView = view;
    view.setOnClickListener(new LastReadRefreshClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
