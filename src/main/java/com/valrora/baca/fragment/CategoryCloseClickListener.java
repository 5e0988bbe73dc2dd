/*
 * Forwards a debounced click to the category manager fragment's closeCover, holding the view
 * binding that created it alongside the fragment.
 */
package com.valrora.baca.fragment;

import android.view.View;

class CategoryCloseClickListener extends butterknife.internal.DebouncingOnClickListener {
  final CategoryManagerFragment_ViewBinding binding;

  final CategoryManagerFragment fragment;

  CategoryCloseClickListener(CategoryManagerFragment_ViewBinding binding,
      CategoryManagerFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.closeCover();
  }
}
