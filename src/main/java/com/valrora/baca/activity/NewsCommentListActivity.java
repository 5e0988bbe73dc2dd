/*
 * Hosts NewsCommentListFragment for one news item; the starter puts the news id into the intent,
 * and the whole intent is handed to the fragment.
 */
package com.valrora.baca.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.NewsCommentListFragment;

public class NewsCommentListActivity extends BaseActivity {
    public static void start(Fragment fragment, long newsId) {
        Intent intent = new Intent(BacaApp.getApplication(), NewsCommentListActivity.class);
        intent.putExtra("key_news_id", newsId);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        // The fragment reads the news id from the intent passed here.
        return NewsCommentListFragment.newInstance(intent);
    }
}
