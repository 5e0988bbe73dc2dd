package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by NewsDetailFragment_ViewBinding: a tap calls ViewSource on the fragment.
 */
class ViewSourceClickListener extends ClickForwarder {
    ViewSourceClickListener(NewsDetailFragment_ViewBinding binding, NewsDetailFragment fragment) {
        super(view -> fragment.ViewSource());
    }
}
