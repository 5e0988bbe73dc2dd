/*
 * Hosts NoticeListFragment; the starter passes no extras, so the fragment is created without the
 * intent.
 */
package com.valrora.baca.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.NoticeListFragment;

public class NoticeListActivity extends BaseActivity {
    public static void start(Fragment fragment) {
        Intent intent = new Intent(BacaApp.getApplication(), NoticeListActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        // The intent is not passed on because the notice list needs no arguments.
        return NoticeListFragment.newInstance();
    }
}
