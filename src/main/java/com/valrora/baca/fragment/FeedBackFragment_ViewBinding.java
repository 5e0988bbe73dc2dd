/*
 * Binds FeedBackFragment's five view fields and attaches its click handlers, then releases them in
 * unbind. Two separate views trigger submit: the action-bar submit icon, which is also stored in
 * mActionbarSubmit, and a submit button that has no fragment field and is kept here only for its
 * listener. The back icon gets the back handler, and each clickable view is held in a private
 * field so unbind can clear its listener.
 */
package com.valrora.baca.fragment;

import android.support.annotation.CallSuper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class FeedBackFragment_ViewBinding<T extends FeedBackFragment> implements Unbinder {
  protected T target;

  private View actionBarBackView;

  private View submitButtonView;

  private View actionBarSubmitView;

  public FeedBackFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_bar_back_icon, "field 'mActionbarBack' and method 'back'");
    target.mActionbarBack = Utils.castView(view, R.id.action_bar_back_icon, "field 'mActionbarBack'", ViewGroup.class);
    actionBarBackView = view;
    view.setOnClickListener(new FeedBackBackClickListener(this, target));
    target.mTItleText = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mTItleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_bar_submit_icon, "field 'mActionbarSubmit' and method 'submit'");
    target.mActionbarSubmit = Utils.castView(view, R.id.action_bar_submit_icon, "field 'mActionbarSubmit'", ViewGroup.class);
    actionBarSubmitView = view;
    view.setOnClickListener(new FeedBackSubmitClickListener(this, target));
    target.mEmailText = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailText'", EditText.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentText'", EditText.class);
    // The description names only the method because this view has no field on the fragment; a
    // layout missing submit_btn still fails at bind time.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submit'");
    submitButtonView = view;
    view.setOnClickListener(new FeedBackSubmitTapListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionbarBack = null;
    target.mTItleText = null;
    target.mActionbarSubmit = null;
    target.mEmailText = null;
    target.mContentText = null;

    actionBarBackView.setOnClickListener(null);
    actionBarBackView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    actionBarSubmitView.setOnClickListener(null);
    actionBarSubmitView = null;

    this.target = null;
  }
}
