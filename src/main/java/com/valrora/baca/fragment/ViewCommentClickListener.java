package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by NewsDetailFragment_ViewBinding: a tap calls viewCommentList on the fragment.
 */
class ViewCommentClickListener extends ClickForwarder {
    ViewCommentClickListener(NewsDetailFragment_ViewBinding binding, NewsDetailFragment fragment) {
        super(view -> fragment.viewCommentList());
    }
}
