/*
 * Gives the log-out dialog a two-way answer. The default methods put the account step in front of
 * the caller's own handler.
 */
package com.valrora.baca.view;

import com.valrora.baca.model_helper.AccountHelper;

/**
 * Answer of the log-out dialog. Its callers implement logout() and cancel(); the dialog calls
 * onYes() and onNo(). Yes drops the account through AccountHelper before the caller hears of it.
 */
public interface LogOutListener {
    void logout();

    void cancel();

    default void onYes() {
        // This runs first, so by the time the caller's logout() runs the account has already been
        // dropped.
        AccountHelper.getInstance().logout();
        logout();
    }

    default void onNo() {
        cancel();
    }
}
