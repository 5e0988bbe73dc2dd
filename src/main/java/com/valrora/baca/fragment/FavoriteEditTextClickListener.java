/*
 * Forwards a debounced click to actionBarEditText on the favorite news list fragment, a different
 * method from the one the edit listener calls.
 */
package com.valrora.baca.fragment;

import android.view.View;

class FavoriteEditTextClickListener extends butterknife.internal.DebouncingOnClickListener {
  final FavoriteNewsListFragment_ViewBinding binding;

  final FavoriteNewsListFragment fragment;

  FavoriteEditTextClickListener(FavoriteNewsListFragment_ViewBinding binding,
      FavoriteNewsListFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.actionBarEditText();
  }
}
