package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's commentNews().
 */
class VideoCommentClickListener extends ClickForwarder {
    VideoCommentClickListener(NewsListAdapter$ViewHolderVideo_ViewBinding binding, NewsListAdapter$ViewHolderVideo target) {
        super(view -> target.commentNews());
    }
}
