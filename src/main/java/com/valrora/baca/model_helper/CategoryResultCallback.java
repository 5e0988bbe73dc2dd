/*
 * Callback receiving a category request's outcome: success, the changed and reloaded flags, and
 * the raw error code.
 */
package com.valrora.baca.model_helper;

public interface CategoryResultCallback {
    void onResult(boolean success, boolean changed, boolean reloaded, int errorCode);
}
