/*
 * Listener with two defaults: execute forwards to doAction, which does nothing, so an implementer
 * overrides either one.
 */
package com.valrora.baca.model_helper;

/**
 * Account change listener of AccountHelper. Listeners override execute or doAction; AccountHelper
 * calls execute.
 */
public interface Action {
    default void execute() {
        doAction();
    }

    default void doAction() {
    }
}
