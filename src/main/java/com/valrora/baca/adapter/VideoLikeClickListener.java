package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's likeNews().
 */
class VideoLikeClickListener extends ClickForwarder {
    VideoLikeClickListener(NewsListAdapter$ViewHolderVideo_ViewBinding binding, NewsListAdapter$ViewHolderVideo target) {
        super(view -> target.likeNews(view));
    }
}
