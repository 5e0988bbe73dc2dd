/*
 * Gives callers one place to test a result code for success instead of comparing against 0
 * themselves.
 */
package com.valrora.baca.validation;

/**
 * Result codes of the data layer: 0 is success; the tasks set -1 when a request threw, the ad
 * fetches -2 on an I/O error and -3 on an empty answer, and the server sends its own codes.
 */
public final class ResponseValidator {
    private ResponseValidator() {
    }

    public static boolean isSuccess(int code) {
        // Every nonzero code, whether set locally or sent by the server, counts as failure.
        return code == 0;
    }
}
