package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.LoginCallback;

/**
 * Hands the server's answer to a sign-in back to the login screen.
 */
class LoginResultCallback implements LoginCallback {
    final LoginFragment fragment;

    LoginResultCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginResult(boolean success, String message) {
        fragment.onLoginResult(success, message);
    }
}
