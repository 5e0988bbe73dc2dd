package com.valrora.baca.fragment;

import android.view.View;

class ImageSaveClickListener extends butterknife.a.a_2 {
  final ImageFragment_ViewBinding binding;

  final ImageFragment fragment;

  ImageSaveClickListener(ImageFragment_ViewBinding binding, ImageFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.saveImage();
  }
}
