/*
 * Passes a tap on a search-list gallery row to its holder to open the image detail. Rapid repeat
 * taps are filtered by the debouncing base class.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderImageGallery_ViewBinding: a tap calls openImageNewsDetail on the row holder.
 */
class ImageGalleryDetailListener extends DebouncingOnClickListener {
    final SearchNewsListAdapter$ViewHolderImageGallery_ViewBinding binding;
    final SearchNewsListAdapter$ViewHolderImageGallery target;

    ImageGalleryDetailListener(SearchNewsListAdapter$ViewHolderImageGallery_ViewBinding binding, SearchNewsListAdapter$ViewHolderImageGallery target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The view is not needed here: the holder opens the detail of its own bound news.
        target.openImageNewsDetail();
    }
}
