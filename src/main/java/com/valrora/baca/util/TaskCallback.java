/*
 * Declares a single callback, onComplete, that takes no arguments and returns nothing.
 */
package com.valrora.baca.util;

public interface TaskCallback {
    void onComplete();
}
