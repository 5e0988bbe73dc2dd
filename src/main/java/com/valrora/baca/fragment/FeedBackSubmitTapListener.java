/*
 * Forwards a debounced click to submit on the feedback fragment; it and the submit click listener
 * lead into one method.
 */
package com.valrora.baca.fragment;

import android.view.View;

class FeedBackSubmitTapListener extends butterknife.internal.DebouncingOnClickListener {
  final FeedBackFragment_ViewBinding binding;

  final FeedBackFragment fragment;

  FeedBackSubmitTapListener(FeedBackFragment_ViewBinding binding, FeedBackFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.submit();
  }
}
