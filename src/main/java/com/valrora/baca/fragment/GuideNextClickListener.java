package com.valrora.baca.fragment;

import android.view.View;

/**
 * Forwards a click to the fragment's next().
 */
class GuideNextClickListener extends butterknife.a.a_2 {
  final GuideFragment_ViewBinding binding;

  final GuideFragment fragment;

  GuideNextClickListener(GuideFragment_ViewBinding binding, GuideFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.next();
  }
}
