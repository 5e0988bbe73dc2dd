/*
 * Hosts TrendingNewsListFragment for one trending topic. Two starters, one for fragments and one
 * for activities, put the same five extras into the intent: trending id, title, list index, page
 * id and page index. The fragment reads them from the intent passed to it. These starters are the
 * target of the trending-link route in WebViewActivity.
 */
package com.valrora.baca.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.TrendingNewsListFragment;

public class TrendingNewsListActivity extends BaseActivity {
    /**
     * Called from WebViewActivity when a content URL parses as a trending link.
     */
    public static void start(Fragment fragment, String trendingId, String trendingTitle, int trendingIndex, String trendingPageId, int trendingPageIndex) {
        Intent intent = new Intent(BacaApp.getApplication(), TrendingNewsListActivity.class);
        intent.putExtra("key_trending_id", trendingId);
        intent.putExtra("key_trending_title", trendingTitle);
        intent.putExtra("key_trending_index", trendingIndex);
        intent.putExtra("key_trending_page_id", trendingPageId);
        intent.putExtra("key_trending_page_index", trendingPageIndex);
        fragment.startActivity(intent);
    }

    /**
     * Same extras as the fragment overload, for callers that only hold an Activity.
     */
    public static void start(Activity activity, String trendingId, String trendingTitle, int trendingIndex, String trendingPageId, int trendingPageIndex) {
        Intent intent = new Intent(BacaApp.getApplication(), TrendingNewsListActivity.class);
        intent.putExtra("key_trending_id", trendingId);
        intent.putExtra("key_trending_title", trendingTitle);
        intent.putExtra("key_trending_index", trendingIndex);
        intent.putExtra("key_trending_page_id", trendingPageId);
        intent.putExtra("key_trending_page_index", trendingPageIndex);
        activity.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        // The five trending extras reach the fragment through this intent.
        return TrendingNewsListFragment.newInstance(intent);
    }
}
