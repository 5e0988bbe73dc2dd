/*
 * Wires a tap on a favourites image-gallery row to hateNews on its holder, through ButterKnife's
 * debouncing base class.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Favourites row binding: a click calls the holder's hateNews.
 */
class FavoriteImageGalleryHateNewsListener extends DebouncingOnClickListener {
    /**
     * Kept alongside the holder; doClick reads only the holder.
     */
    final FavoriteNewsListAdapter$ViewHolderImageGallery_ViewBinding binding;
    final FavoriteNewsListAdapter$ViewHolderImageGallery holder;

    FavoriteImageGalleryHateNewsListener(FavoriteNewsListAdapter$ViewHolderImageGallery_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderImageGallery holder) {
        this.binding = binding;
        this.holder = holder;
    }

    /**
     * The tapped view goes to hateNews as it is; a rapid second tap is dropped by the base class.
     */
    @Override
    public void doClick(View view) {
        holder.hateNews(view);
    }
}
