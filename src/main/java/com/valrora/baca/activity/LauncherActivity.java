/*
 * Only supplies the fragment: LauncherFragment.newInstance receives the launching Intent, and
 * BaseActivity adds it on first creation.
 */
package com.valrora.baca.activity;

import android.content.Intent;

import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.LauncherFragment;

/**
 * The start screen (MAIN/LAUNCHER). Its fragment shows the splash and then leads on to the guide,
 * the splash interview or the main screen.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected BaseFragment createFragment(Intent intent) {
        return LauncherFragment.newInstance(intent);
    }
}
