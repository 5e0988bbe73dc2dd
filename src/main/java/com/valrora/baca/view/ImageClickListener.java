/*
 * Set through BacaWebView.setImageClickListener; url is the tapped image's address as passed from
 * the page script.
 */
package com.valrora.baca.view;

/**
 * Told which image of a BacaWebView page was tapped.
 */
public interface ImageClickListener {
    void onImageClick(String url);
}
