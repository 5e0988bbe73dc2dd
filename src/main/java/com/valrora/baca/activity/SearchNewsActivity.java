/*
 * Hosts SearchNewsFragment. The starter puts the search keyword and the search type id into the
 * intent, and the whole intent is passed to the fragment.
 */
package com.valrora.baca.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.SearchNewsFragment;

public class SearchNewsActivity extends BaseActivity {
    public static void start(Fragment fragment, String keyword, int searchTypeId) {
        Intent intent = new Intent(BacaApp.getApplication(), SearchNewsActivity.class);
        intent.putExtra("key_search_keyword", keyword);
        intent.putExtra("key_search_type_id", searchTypeId);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        // The keyword and type id reach the fragment only through the intent passed here.
        return SearchNewsFragment.newInstance(intent);
    }
}
