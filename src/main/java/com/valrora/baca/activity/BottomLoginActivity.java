/*
 * Reuses LoginActivity's form and listener handling; start passes no tip (0) and names this class
 * as the screen to open.
 */
package com.valrora.baca.activity;

import android.support.v4.app.Fragment;

/**
 * The sign-in prompt the favourites list shows a signed-out user once a day; the same form as
 * LoginActivity.
 */
public class BottomLoginActivity extends LoginActivity {
    public static void start(Fragment fragment, OnLoginResultListener listener) {
        open(fragment, listener, 0, BottomLoginActivity.class);
    }
}
