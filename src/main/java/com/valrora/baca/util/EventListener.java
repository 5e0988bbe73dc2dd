/*
 * Lets an implementor override whichever single callback name suits it, while every channel call
 * still reaches it through one fall-through chain that ends at an empty onToggle.
 */
package com.valrora.baca.util;

/**
 * Receiver of an AppEvent channel. Listeners override one of the four methods; the channel calls
 * action, and each default passes the first value on to the next name.
 */
public interface EventListener {
    default void action(Object... sender) {
        // A null or empty varargs array yields null, and any values after the first are dropped.
        onEvent(sender != null && sender.length > 0 ? sender[0] : null);
    }

    default void onEvent(Object data) {
        onResult(data);
    }

    default void onResult(Object result) {
        onToggle(result);
    }

    default void onToggle(Object obj) {
    }
}
