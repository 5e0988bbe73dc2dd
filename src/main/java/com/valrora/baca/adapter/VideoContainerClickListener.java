package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's openNewsDetail().
 */
class VideoContainerClickListener extends ClickForwarder {
    VideoContainerClickListener(NewsListAdapter$ViewHolderVideo_ViewBinding binding, NewsListAdapter$ViewHolderVideo target) {
        super(view -> target.openNewsDetail());
    }
}
