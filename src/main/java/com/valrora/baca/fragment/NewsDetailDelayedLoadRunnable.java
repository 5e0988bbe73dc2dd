/*
 * Runs the deferred second stage of the detail page. When the news item is loaded, it reveals the
 * lazy view and starts loading hot comments, related news and the full comment list. Without an
 * item it does nothing.
 */
package com.valrora.baca.fragment;

import android.view.View;

class NewsDetailDelayedLoadRunnable implements Runnable {
    final NewsDetailFragment fragment;

    NewsDetailDelayedLoadRunnable(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.newsItem != null) {
            fragment.mLazyView.setVisibility(View.VISIBLE);
            fragment.loadHotComments();

            fragment.loadRelatedNews();
            fragment.commentModel.loadComments(fragment.commentQuery);
        }
    }
}
