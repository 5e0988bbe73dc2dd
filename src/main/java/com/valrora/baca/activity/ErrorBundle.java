/*
 * Carries a single int code, fixed at construction.
 */
package com.valrora.baca.activity;

/**
 * The error of a failed news fetch; a fetch that worked reports none (null).
 */
public class ErrorBundle {
    public final int code;

    public ErrorBundle(int code) {
        this.code = code;
    }
}
