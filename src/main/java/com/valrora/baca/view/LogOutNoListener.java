package com.valrora.baca.view;

import android.view.View;

/**
 * Log-out dialog binding: a click calls no(). Not a debounced ButterKnife listener: no() dismisses
 * the dialog at once, and ButterKnife's shared debounce is never re-enabled for a view that leaves
 * its window during the click, which would leave every other bound click dead.
 */
class LogOutNoListener implements View.OnClickListener {
    final LogOutDialog_ViewBinding binding;
    final LogOutDialog dialog;

    LogOutNoListener(LogOutDialog_ViewBinding binding, LogOutDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.no();
    }
}
