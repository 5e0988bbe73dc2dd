package com.valrora.baca.fragment;

import android.view.View;

class ImageSaveClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ImageFragment_ViewBinding binding;

  final ImageFragment fragment;

  ImageSaveClickListener(ImageFragment_ViewBinding binding, ImageFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.saveImage();
  }
}
