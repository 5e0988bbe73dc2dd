/*
 * Connects FavoriteNewsListFragment's annotated view fields and click handlers to the views of its
 * inflated layout, and undoes this in unbind. The constructor looks each view up by id in the
 * source view, casts it, and stores it in the target's field. The three clickable views also get a
 * click listener built from this binding and the target, and they are kept in private fields so
 * unbind can detach those listeners. unbind nulls every field and the target itself, so a second
 * call throws.
 */
package com.valrora.baca.fragment;

import android.support.annotation.CallSuper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.pullListView.BacaPullListView;

public class FavoriteNewsListFragment_ViewBinding<T extends FavoriteNewsListFragment> implements Unbinder {
  protected T target;

  private View actionBarBackView;

  private View actionBarEditIconView;

  private View actionBarEditTextView;

  /**
   * Utils.findRequiredView throws if an id is missing from the layout and puts the description
   * string in its message. A layout lacking any of these six views therefore fails here rather
   * than on first use.
   */
  public FavoriteNewsListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mFavoriteNewsList = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mFavoriteNewsList'", BacaPullListView.class);
    target.mNoNewsTag = Utils.findRequiredViewAsType(source, R.id.no_news_tag, "field 'mNoNewsTag'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_bar_back_icon, "field 'mActionbarBack' and method 'back'");
    target.mActionbarBack = Utils.castView(view, R.id.action_bar_back_icon, "field 'mActionbarBack'", ViewGroup.class);
    actionBarBackView = view;
    view.setOnClickListener(new FavoriteBackClickListener(this, target));
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_bar_edit_icon, "field 'mTitleEditIcon' and method 'actionBarEdit'");
    target.mTitleEditIcon = Utils.castView(view, R.id.action_bar_edit_icon, "field 'mTitleEditIcon'", ViewGroup.class);
    actionBarEditIconView = view;
    view.setOnClickListener(new FavoriteEditClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.action_bar_edit_text, "field 'mTitleEditText' and method 'actionBarEditText'");
    target.mTitleEditText = Utils.castView(view, R.id.action_bar_edit_text, "field 'mTitleEditText'", TextView.class);
    actionBarEditTextView = view;
    view.setOnClickListener(new FavoriteEditTextClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFavoriteNewsList = null;
    target.mNoNewsTag = null;
    target.mActionbarBack = null;
    target.mTitleView = null;
    target.mTitleEditIcon = null;
    target.mTitleEditText = null;

    // Clearing the click listeners means a later tap on these views no longer reaches the
    // fragment's handlers.
    actionBarBackView.setOnClickListener(null);
    actionBarBackView = null;
    actionBarEditIconView.setOnClickListener(null);
    actionBarEditIconView = null;
    actionBarEditTextView.setOnClickListener(null);
    actionBarEditTextView = null;

    this.target = null;
  }
}
