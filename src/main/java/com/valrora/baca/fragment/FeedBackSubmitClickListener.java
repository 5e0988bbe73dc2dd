/*
 * Forwards a debounced click to the feedback fragment's submit, the same method the tap listener
 * calls for its own view.
 */
package com.valrora.baca.fragment;

import android.view.View;

class FeedBackSubmitClickListener extends butterknife.internal.DebouncingOnClickListener {
  final FeedBackFragment_ViewBinding binding;

  final FeedBackFragment fragment;

  FeedBackSubmitClickListener(FeedBackFragment_ViewBinding binding, FeedBackFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.submit();
  }
}
