/*
 * Forwards a click on the log-out dialog's No view to LogOutDialog.no(). DebouncingOnClickListener
 * ignores a second click that comes right after the first.
 */
package com.valrora.baca.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Log-out dialog binding: a click calls no().
 */
class LogOutNoListener extends DebouncingOnClickListener {
    final LogOutDialog_ViewBinding binding;
    final LogOutDialog dialog;

    LogOutNoListener(LogOutDialog_ViewBinding binding, LogOutDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.no();
    }
}
