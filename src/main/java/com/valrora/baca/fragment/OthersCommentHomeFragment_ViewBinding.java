/*
 * Wires an OthersCommentHomeFragment to its inflated layout: the constructor stores the avatar,
 * name, back container and content frame into the fragment's fields and makes clicks on the back
 * container call back(), and unbind() undoes both. Each lookup is a required one, so the layout
 * must contain all four ids or construction throws. unbind() may run only once, because a second
 * call finds target null and throws IllegalStateException.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.BacaCircleImageView;

public class OthersCommentHomeFragment_ViewBinding<T extends OthersCommentHomeFragment> implements Unbinder {
  protected T target;

  private View backView;

  public OthersCommentHomeFragment_ViewBinding(final T target, View view) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'mAvatar'", BacaCircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
    View view1;
    // The back view is fetched once and kept in backView, so unbind() can detach the same listener
    // that is attached here.
    view1 = Utils.findRequiredView(view, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view1, R.id.back, "field 'mBack'", ViewGroup.class);
    backView = view1;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mContent = Utils.findRequiredViewAsType(view, R.id.content, "field 'mContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mName = null;
    target.mBack = null;
    target.mContent = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
