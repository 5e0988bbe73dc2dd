package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's shareNews().
 */
class VideoShareClickListener extends ClickForwarder {
    VideoShareClickListener(NewsListAdapter$ViewHolderVideo_ViewBinding binding, NewsListAdapter$ViewHolderVideo target) {
        super(view -> target.shareNews(view));
    }
}
