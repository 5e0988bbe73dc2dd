/*
 * The listener travels outside the Intent in a static field. open stores it, notifyLoginComplete
 * takes and clears it before calling it, and onDestroy clears it once the screen really finishes.
 * Each listener therefore fires at most once, and a later start replaces an earlier one that never
 * fired.
 */
package com.valrora.baca.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.LoginFragment;

/**
 * The sign-in screen. The screen that opens it may pass a listener, told once the account is
 * signed in, and a string resource with a tip on why to sign in (0 for none).
 */
public class LoginActivity extends BaseActivity {
    public interface OnLoginResultListener {
        void onLoginComplete();
    }

    // An Intent cannot carry the listener, so the one of the latest start waits here.
    private static OnLoginResultListener pendingListener;

    public static void start(Fragment fragment, OnLoginResultListener listener) {
        start(fragment, listener, 0);
    }

    public static void start(Fragment fragment, OnLoginResultListener listener, int tipResId) {
        open(fragment, listener, tipResId, LoginActivity.class);
    }

    /**
     * Package-private so BottomLoginActivity can open its own class through the same listener and
     * extra handling.
     */
    static void open(Fragment fragment, OnLoginResultListener listener, int tipResId,
                     Class<? extends LoginActivity> screen) {
        pendingListener = listener;
        Intent intent = new Intent(BacaApp.getApplication(), screen);
        intent.putExtra("key_login_tip", tipResId);
        fragment.startActivity(intent);
    }

    /**
     * Called by LoginFragment once the signed-in account is stored.
     */
    public static void notifyLoginComplete() {
        // The field is cleared before the call, so a listener that starts another sign-in from
        // onLoginComplete keeps the new listener stored.
        OnLoginResultListener listener = pendingListener;
        pendingListener = null;
        if (listener != null) {
            listener.onLoginComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is destroyed for a configuration change, so the
        // listener survives a rotation and is dropped only when the screen closes.
        if (isFinishing()) {
            pendingListener = null;
        }
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        return LoginFragment.newInstance(intent);
    }
}
