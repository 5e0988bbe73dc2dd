/*
 * Catches the back key in onKeyPreIme, which runs before the input method sees the key, and hands
 * it to the hosting activity's onBackPressed.
 */
package com.valrora.baca.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * Comment input of the bottom editor. The back key reaches the screen before the keyboard takes
 * it, so one press closes the editor instead of only hiding the keyboard.
 */
public class BacaEditTextPreIme extends EditText {
    public BacaEditTextPreIme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key release acts, so one press triggers onBackPressed once; the down event
        // still goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            Context context = getContext();
            // The view's context may be a wrapper such as a ContextThemeWrapper, so wrappers are
            // unwrapped until an Activity is found or none is left.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
                // Returning true consumes the key, so the keyboard does not also react to it.
                return true;
            }
        }
        // When no Activity is found, the key gets the default handling.
        return super.onKeyPreIme(keyCode, event);
    }
}
