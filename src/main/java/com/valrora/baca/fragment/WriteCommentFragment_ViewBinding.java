/*
 * Binds WriteCommentFragment's action bar back and submit groups, title and content field from the
 * layout, and routes back and submit clicks to the fragment; unbind undoes every assignment.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class WriteCommentFragment_ViewBinding<T extends WriteCommentFragment> implements Unbinder {
  protected T target;

  private View actionBarBackView;

  private View actionBarSubmitView;

  public WriteCommentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back and submit views are both a field and a click target, so each is found once, cast
    // to ViewGroup for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.action_bar_back_icon, "field 'mActionBarBack' and method 'back'");
    target.mActionBarBack = Utils.castView(view, R.id.action_bar_back_icon, "field 'mActionBarBack'", ViewGroup.class);
    actionBarBackView = view;
    view.setOnClickListener(new WriteCommentBackClickListener(this, target));
    target.mActionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mActionBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_bar_submit_icon, "field 'mActionBarSubmit' and method 'postComment'");
    target.mActionBarSubmit = Utils.castView(view, R.id.action_bar_submit_icon, "field 'mActionBarSubmit'", ViewGroup.class);
    actionBarSubmitView = view;
    view.setOnClickListener(new WriteCommentSubmitClickListener(this, target));
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionBarBack = null;
    target.mActionBarTitle = null;
    target.mActionBarSubmit = null;
    target.mContent = null;

    // Clearing the listeners stops late clicks from calling back into the fragment after its
    // fields are null.
    actionBarBackView.setOnClickListener(null);
    actionBarBackView = null;
    actionBarSubmitView.setOnClickListener(null);
    actionBarSubmitView = null;

    this.target = null;
  }
}
