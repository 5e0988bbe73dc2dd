package com.valrora.baca.view;

import android.view.View;

/**
 * Click listener set by IgnoreNewsPopup_ViewBinding: a tap calls submit on the target.
 * A plain listener: the tap closes the popup, and a debounced one would re-enable taps
 * through a post to the closed popup's view.
 */
class IgnoreNewsSubmitListener implements View.OnClickListener {
    final IgnoreNewsPopup_ViewBinding binding;
    final IgnoreNewsPopup target;

    IgnoreNewsSubmitListener(IgnoreNewsPopup_ViewBinding binding, IgnoreNewsPopup target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.submit();
    }
}
