/*
 * Adds nothing to FavoriteWebVideoPlayListener; a tap takes exactly the same path through the
 * row's web player.
 */
package com.valrora.baca.adapter;

/**
 * A YouTube video of a favourite. List rows have no YouTube player fragment in this build, so it
 * plays in the row's web player like any other video.
 */
class FavoriteYoutubePlayListener extends FavoriteWebVideoPlayListener {
    FavoriteYoutubePlayListener(FavoriteNewsListAdapter$ViewHolderVideo holder) {
        super(holder);
    }
}
