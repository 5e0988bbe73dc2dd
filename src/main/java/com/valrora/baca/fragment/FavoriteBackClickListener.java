package com.valrora.baca.fragment;

import android.view.View;

/**
 * Forwards a click to the fragment's back().
 */
class FavoriteBackClickListener extends butterknife.a.a_2 {
  final FavoriteNewsListFragment_ViewBinding binding;

  final FavoriteNewsListFragment fragment;

  FavoriteBackClickListener(FavoriteNewsListFragment_ViewBinding binding,
      FavoriteNewsListFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.back();
  }
}
