/*
 * Binds four views from the author article feed layout into the fragment's fields when
 * constructed: a pull-to-refresh frame, an empty view, a failure view and a RecyclerView. unbind
 * clears those fields again and can run only once per binding.
 */
package com.valrora.baca.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewFinder;

import com.jakarta.baca.R;
import com.valrora.baca.view.state.EmptyView;
import com.valrora.baca.view.state.FailedView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class AuthorArticleFeedFragment_ViewBinding implements Unbinder {
  private AuthorArticleFeedFragment target;

  @UiThread
  public AuthorArticleFeedFragment_ViewBinding(AuthorArticleFeedFragment target, View source) {
    this.target = target;

    target._author_detail_ptr = ViewFinder.findRequiredViewAsType(source, R.id._author_detail_ptr, "field '_author_detail_ptr'", PtrFrameLayout.class);
    target._empty_view = ViewFinder.findRequiredViewAsType(source, R.id._empty_view, "field '_empty_view'", EmptyView.class);
    target._failed_view = ViewFinder.findRequiredViewAsType(source, R.id._failed_view, "field '_failed_view'", FailedView.class);
    target._author_recycler = ViewFinder.findRequiredViewAsType(source, R.id._author_recycler, "field '_author_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuthorArticleFeedFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._author_detail_ptr = null;
    target._empty_view = null;
    target._failed_view = null;
    target._author_recycler = null;

    // Dropping the reference releases the fragment and marks this binding as cleared.
    this.target = null;
  }
}
