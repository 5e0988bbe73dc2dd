package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's viewCommentList.
 */
class FavoriteFunnyPicViewCommentListListener extends ClickForwarder {
    FavoriteFunnyPicViewCommentListListener(FavoriteNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderFunnyPic holder) {
        super(view -> holder.viewCommentList());
    }
}
