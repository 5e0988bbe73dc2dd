package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's hateNews().
 */
class VideoHateIconClickListener extends ClickForwarder {
    VideoHateIconClickListener(NewsListAdapter$ViewHolderVideo_ViewBinding binding, NewsListAdapter$ViewHolderVideo target) {
        super(view -> target.hateNews(view));
    }
}
