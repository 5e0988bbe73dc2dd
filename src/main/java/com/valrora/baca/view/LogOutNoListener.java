package com.valrora.baca.view;

import com.valrora.baca.util.DirectClickForwarder;

/**
 * Log-out dialog binding: a click calls no(). Not a debounced ButterKnife listener: no() dismisses
 * the dialog at once, and ButterKnife's shared debounce is never re-enabled for a view that leaves
 * its window during the click, which would leave every other bound click dead.
 */
class LogOutNoListener extends DirectClickForwarder {
    LogOutNoListener(LogOutDialog_ViewBinding binding, LogOutDialog dialog) {
        super(view -> dialog.no());
    }
}
