/*
 * Forwards a debounced click to actionBarEdit on the favorite news list fragment; quick repeat
 * clicks are dropped by the Butterknife base class.
 */
package com.valrora.baca.fragment;

import android.view.View;

class FavoriteEditClickListener extends butterknife.internal.DebouncingOnClickListener {
  final FavoriteNewsListFragment_ViewBinding binding;

  final FavoriteNewsListFragment fragment;

  FavoriteEditClickListener(FavoriteNewsListFragment_ViewBinding binding,
      FavoriteNewsListFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.actionBarEdit();
  }
}
