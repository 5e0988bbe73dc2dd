/*
 * Forwards a debounced click to the feedback fragment's back method, holding the view binding that
 * created it next to the fragment.
 */
package com.valrora.baca.fragment;

import android.view.View;

class FeedBackBackClickListener extends butterknife.internal.DebouncingOnClickListener {
  final FeedBackFragment_ViewBinding binding;

  final FeedBackFragment fragment;

  FeedBackBackClickListener(FeedBackFragment_ViewBinding binding, FeedBackFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.back();
  }
}
