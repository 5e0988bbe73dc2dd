/*
 * Forwards a debounced click to the guide fragment's skip method; rapid repeat clicks are dropped
 * by the base class.
 */
package com.valrora.baca.fragment;

import android.view.View;

class GuideSkipClickListener extends butterknife.internal.DebouncingOnClickListener {
  final GuideFragment_ViewBinding binding;

  final GuideFragment fragment;

  GuideSkipClickListener(GuideFragment_ViewBinding binding, GuideFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.skip();
  }
}
