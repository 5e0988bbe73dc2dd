/*
 * Wires a tap on a favourites image-gallery row to openImageNewsDetail on its holder, through
 * ButterKnife's debouncing base class.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Favourites row binding: a click calls the holder's openImageNewsDetail.
 */
class FavoriteImageGalleryOpenDetailListener extends DebouncingOnClickListener {
    /**
     * Kept alongside the holder; doClick reads only the holder.
     */
    final FavoriteNewsListAdapter$ViewHolderImageGallery_ViewBinding binding;
    final FavoriteNewsListAdapter$ViewHolderImageGallery holder;

    FavoriteImageGalleryOpenDetailListener(FavoriteNewsListAdapter$ViewHolderImageGallery_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderImageGallery holder) {
        this.binding = binding;
        this.holder = holder;
    }

    /**
     * This row opens the image detail, not openNewsDetail as the other row types do; the tapped
     * view is not passed on.
     */
    @Override
    public void doClick(View view) {
        holder.openImageNewsDetail();
    }
}
