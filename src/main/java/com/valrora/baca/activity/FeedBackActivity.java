/*
 * start stores fromSetting under key_from_setting, and createFragment forwards the launching
 * Intent to FeedBackFragment.newInstance. The fragment therefore has to read the flag from that
 * same key.
 */
package com.valrora.baca.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.FeedBackFragment;

/**
 * Opens the feedback form; fromSetting tells the server where the feedback was written.
 */
public class FeedBackActivity extends BaseActivity {
    public static void start(Fragment fragment, boolean fromSetting) {
        Intent intent = new Intent(BacaApp.getApplication(), FeedBackActivity.class);
        intent.putExtra("key_from_setting", fromSetting);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        return FeedBackFragment.newInstance(intent);
    }
}
