/*
 * A back press flows onBackPressed, then handleBackPressed, then goBackInWebView, and with no
 * override the chain ends in false, so the press is reported as not used. The five string getters
 * and two resource getters are aliases that all end in the application's Resources, so any of them
 * gives the same result in a subclass.
 */
package com.valrora.baca.fragment;

import android.content.res.Resources;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;

/**
 * Base of every screen fragment. The host activity asks onBackPressed() first; it falls through
 * handleBackPressed() and goBackInWebView(), so a subclass overrides whichever one it names, and
 * true means the press was used. The string and resource helpers read the application's
 * resources, so they also work while the fragment is detached.
 */
public abstract class BaseFragment extends Fragment {

    public boolean onBackPressed() {
        // A subclass that overrides this method directly skips the two later steps unless it calls
        // super.
        return handleBackPressed();
    }

    public boolean handleBackPressed() {
        return goBackInWebView();
    }

    public boolean goBackInWebView() {
        return false;
    }

    public Resources getRes() {
        return BacaApp.getApplication().getResources();
    }

    public Resources getAppResources() {
        return getRes();
    }

    /**
     * An unknown id makes Resources.getString throw NotFoundException; no fallback text is given.
     */
    public String loadString(int resId) {
        return getRes().getString(resId);
    }

    public String getStringRes(int resId) {
        return loadString(resId);
    }

    public String getResString(int resId) {
        return loadString(resId);
    }

    public String getAppString(int resId) {
        return loadString(resId);
    }

    public String getResourceString(int resId) {
        return loadString(resId);
    }
}
