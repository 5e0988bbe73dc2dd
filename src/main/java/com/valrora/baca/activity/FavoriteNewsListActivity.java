/*
 * The screen is a plain container: its behaviour lives in FavoriteNewsListFragment, which
 * BaseActivity adds when the activity is first created, built from the launching Intent.
 */
package com.valrora.baca.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.FavoriteNewsListFragment;

/**
 * Opens the favourite news list. No extras are passed.
 */
public class FavoriteNewsListActivity extends BaseActivity {
    public static void start(Fragment fragment) {
        Intent intent = new Intent(BacaApp.getApplication(), FavoriteNewsListActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        return FavoriteNewsListFragment.newInstance(intent);
    }
}
