package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's dislikeNews().
 */
class VideoDislikeClickListener extends ClickForwarder {
    VideoDislikeClickListener(NewsListAdapter$ViewHolderVideo_ViewBinding binding, NewsListAdapter$ViewHolderVideo target) {
        super(view -> target.dislikeNews(view));
    }
}
