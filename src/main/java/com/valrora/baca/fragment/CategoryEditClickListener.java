package com.valrora.baca.fragment;

import android.view.View;

/**
 * Forwards a click to the fragment's edit().
 */
class CategoryEditClickListener extends butterknife.a.a_2 {
  final CategoryManagerFragment_ViewBinding binding;

  final CategoryManagerFragment fragment;

  CategoryEditClickListener(CategoryManagerFragment_ViewBinding binding,
      CategoryManagerFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.edit();
  }
}
