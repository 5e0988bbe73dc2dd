/*
 * Passes the hate button tap of a search-list gallery row to its holder. A second tap within the
 * same frame never reaches doClick.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderImageGallery_ViewBinding: a tap calls hateNews on the row holder.
 */
class ImageGalleryHateListener extends DebouncingOnClickListener {
    final SearchNewsListAdapter$ViewHolderImageGallery_ViewBinding binding;
    final SearchNewsListAdapter$ViewHolderImageGallery target;

    ImageGalleryHateListener(SearchNewsListAdapter$ViewHolderImageGallery_ViewBinding binding, SearchNewsListAdapter$ViewHolderImageGallery target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The pressed view goes through unchanged to hateNews.
        target.hateNews(view);
    }
}
