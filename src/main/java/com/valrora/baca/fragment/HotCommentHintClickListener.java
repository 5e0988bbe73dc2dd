package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by NewsDetailFragment_ViewBinding: a tap calls writeComment on the fragment.
 */
class HotCommentHintClickListener extends ClickForwarder {
    HotCommentHintClickListener(NewsDetailFragment_ViewBinding binding, NewsDetailFragment fragment) {
        super(view -> fragment.writeComment());
    }
}
