/*
 * The category type travels in the Intent, and createFragment forwards that Intent to
 * CategoryManagerFragment.newInstance. Because the launch goes through
 * Fragment.startActivityForResult, the result returns to that fragment's onActivityResult with the
 * requestCode given here.
 */
package com.valrora.baca.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.CategoryManagerFragment;

/**
 * Category management for one HumorCategoryType value. A category picked in it comes back as the
 * result Intent's action (its id as text).
 */
public class CategoryManagerActivity extends BaseActivity {
    public static void startForResult(Fragment fragment, int categoryType, int requestCode) {
        Intent intent = new Intent(BacaApp.getApplication(), CategoryManagerActivity.class);
        intent.putExtra("key_category_type", categoryType);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        return CategoryManagerFragment.newInstance(intent);
    }
}
