/*
 * code is -1 when no server response was received, and success follows
 * ResponseValidator.isSuccess(code).
 */
package com.valrora.baca.model_helper;

/**
 * Result of posting or liking a comment, on the main thread. message is the server's reason for a
 * refusal, or null.
 */
public interface CommentLikeCallback {
    void onResult(boolean success, int code, String message);
}
