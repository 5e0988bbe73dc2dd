/*
 * Binds the list RecyclerView, the empty and failure state views and a ViewPagerPtrFrameLayout
 * pull-to-refresh frame into the fragment's fields, all looked up by id in the given root view.
 * unbind sets the same four fields back to null and then clears target, so it may be called only
 * once.
 */
package com.valrora.baca.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewFinder;

import com.jakarta.baca.R;
import com.valrora.baca.view.ViewPagerPtrFrameLayout;
import com.valrora.baca.view.state.EmptyView;
import com.valrora.baca.view.state.FailedView;

public final class AuthorFollowGameFragment_ViewBinding implements Unbinder {
  private AuthorFollowGameFragment target;

  @UiThread
  public AuthorFollowGameFragment_ViewBinding(AuthorFollowGameFragment target, View source) {
    this.target = target;

    // The field names are matched to the ids of the shared list layout, and each lookup is cast to
    // the type the field declares.
    target._include_list_recycler = ViewFinder.findRequiredViewAsType(source, R.id._include_list_recycler, "field '_include_list_recycler'", RecyclerView.class);
    target._include_list_empty = ViewFinder.findRequiredViewAsType(source, R.id._include_list_empty, "field '_include_list_empty'", EmptyView.class);
    target._include_list_failed = ViewFinder.findRequiredViewAsType(source, R.id._include_list_failed, "field '_include_list_failed'", FailedView.class);
    target._include_list_ptr = ViewFinder.findRequiredViewAsType(source, R.id._include_list_ptr, "field '_include_list_ptr'", ViewPagerPtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    AuthorFollowGameFragment target = this.target;
    // Throws when bindings were already cleared, so callers must pair each binding with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._include_list_recycler = null;
    target._include_list_empty = null;
    target._include_list_failed = null;
    target._include_list_ptr = null;

    // Clearing target is what makes a repeated unbind throw.
    this.target = null;
  }
}
