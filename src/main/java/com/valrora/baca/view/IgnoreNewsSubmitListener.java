package com.valrora.baca.view;

import com.valrora.baca.util.DirectClickForwarder;

/**
 * Click listener set by IgnoreNewsPopup_ViewBinding: a tap calls submit on the target.
 * A plain listener: the tap closes the popup, and a debounced one would re-enable taps
 * through a post to the closed popup's view.
 */
class IgnoreNewsSubmitListener extends DirectClickForwarder {
    IgnoreNewsSubmitListener(IgnoreNewsPopup_ViewBinding binding, IgnoreNewsPopup target) {
        super(view -> target.submit());
    }
}
