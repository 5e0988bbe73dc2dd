/*
 * Reuses the GIF play behaviour for trending-list funny picture rows, taking that holder's play
 * button and image view.
 */
package com.valrora.baca.adapter;

import com.valrora.baca.item.NewsImageInfo;

/**
 * Play button of a GIF row of a trending list: as in the search list.
 */
class GifPlayClickListener extends FunnyPicGifClickListener {
    GifPlayClickListener(TrendingNewsListAdapter$ViewHolderFunnyPic holder, NewsImageInfo image) {
        super(holder.gifPlayBtn, holder.funnyImage, image);
    }
}
