package com.valrora.baca.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The row's video page: the progress bar shows while it loads.
 */
class FavoriteVideoWebViewClient extends WebViewClient {
    final FavoriteNewsListAdapter$ViewHolderVideo holder;

    FavoriteVideoWebViewClient(FavoriteNewsListAdapter$ViewHolderVideo holder) {
        this.holder = holder;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        holder.videoProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        holder.videoProgress.setVisibility(View.GONE);
    }
}
