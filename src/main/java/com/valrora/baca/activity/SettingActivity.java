/*
 * Hosts SettingFragment; the starter passes no extras, and the fragment is created without the
 * intent.
 */
package com.valrora.baca.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.SettingFragment;

public class SettingActivity extends BaseActivity {
    public static void start(Fragment fragment) {
        Intent intent = new Intent(BacaApp.getApplication(), SettingActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        return SettingFragment.newInstance();
    }
}
