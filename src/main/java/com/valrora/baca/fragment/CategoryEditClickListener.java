/*
 * Forwards a debounced click to the category manager fragment's edit method; the Butterknife base
 * drops repeat clicks that arrive in quick succession.
 */
package com.valrora.baca.fragment;

import android.view.View;

class CategoryEditClickListener extends butterknife.internal.DebouncingOnClickListener {
  final CategoryManagerFragment_ViewBinding binding;

  final CategoryManagerFragment fragment;

  CategoryEditClickListener(CategoryManagerFragment_ViewBinding binding,
      CategoryManagerFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.edit();
  }
}
