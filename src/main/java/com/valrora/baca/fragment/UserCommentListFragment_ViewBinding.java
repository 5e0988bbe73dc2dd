/*
 * Binds the comment list and the empty-comments hint to the fragment's fields, failing through
 * Utils if either view is missing or has another type. unbind nulls both fields and releases the
 * target; a second unbind throws IllegalStateException.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.pullListView.BacaPullListView;

public class UserCommentListFragment_ViewBinding<T extends UserCommentListFragment> implements Unbinder {
  protected T target;

  public UserCommentListFragment_ViewBinding(T target, View view) {
    this.target = target;

    target.mCommentListView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'mCommentListView'", BacaPullListView.class);
    target.mNoCommentView = Utils.findRequiredViewAsType(view, R.id.no_comment_hint, "field 'mNoCommentView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommentListView = null;
    target.mNoCommentView = null;

    this.target = null;
  }
}
