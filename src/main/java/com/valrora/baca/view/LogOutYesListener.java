/*
 * Forwards a click on the log-out dialog's Yes view to LogOutDialog.yes().
 * DebouncingOnClickListener ignores a second click that comes right after the first.
 */
package com.valrora.baca.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Log-out dialog binding: a click calls yes().
 */
class LogOutYesListener extends DebouncingOnClickListener {
    final LogOutDialog_ViewBinding binding;
    final LogOutDialog dialog;

    LogOutYesListener(LogOutDialog_ViewBinding binding, LogOutDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.yes();
    }
}
