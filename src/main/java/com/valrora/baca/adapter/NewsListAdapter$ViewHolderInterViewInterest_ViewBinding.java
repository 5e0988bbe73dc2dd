/*
 * Connects an interest picker holder to its row. The constructor finds the container and the tag
 * layout, then uses the submit view both as a field and as the click target. unbind clears all
 * three fields, removes the listener and drops the target, so each binding can be unbound once.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.flowlayout.TagFlowLayout;

public class NewsListAdapter$ViewHolderInterViewInterest_ViewBinding<T extends NewsListAdapter$ViewHolderInterViewInterest> implements Unbinder {
  protected T target;

  private View submitView;

  public NewsListAdapter$ViewHolderInterViewInterest_ViewBinding(final T target, View source) {
    this.target = target;

    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mAdContainer'", ViewGroup.class);
    target.mtagsView = Utils.findRequiredViewAsType(source, R.id.tags_view, "field 'mtagsView'", TagFlowLayout.class);

    View view;
    // One lookup serves both the mSubmit field and the submit click, and castView reuses the found
    // view.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", ImageView.class);
    this.submitView = view;
    view.setOnClickListener(new InterestSubmitClickListener(this, target));
  }

  public void unbind() {
    T target = this.target;
    // A second call throws, because the target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdContainer = null;
    target.mtagsView = null;
    target.mSubmit = null;

    this.submitView.setOnClickListener(null);
    this.submitView = null;

    this.target = null;
  }
}
