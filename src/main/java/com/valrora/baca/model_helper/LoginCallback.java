/*
 * On failure a null message gives no reason, so callers supply their own.
 */
package com.valrora.baca.model_helper;

/**
 * Result of AccountHelper.login, on the main thread. message is the server's reason for a refusal,
 * or null.
 */
public interface LoginCallback {
    void onLoginResult(boolean success, String message);
}
