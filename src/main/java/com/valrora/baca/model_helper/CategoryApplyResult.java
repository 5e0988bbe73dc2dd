/*
 * Two flags reported by applying category lists; both start false and stay false until a caller
 * sets them.
 */
package com.valrora.baca.model_helper;

final class CategoryApplyResult {
    boolean changed;
    boolean reloaded;

    CategoryApplyResult() {
        this.changed = false;
        this.reloaded = false;
    }
}
