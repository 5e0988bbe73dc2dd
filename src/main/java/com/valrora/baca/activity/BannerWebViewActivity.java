/*
 * start writes the URL and both indexes under fixed keys, and createFragment passes that same
 * Intent to BannerWebViewFragment.newInstance, which reads the extras back. The Intent is built on
 * the application context; the caller activity only launches it.
 */
package com.valrora.baca.activity;

import android.app.Activity;
import android.content.Intent;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BannerWebViewFragment;
import com.valrora.baca.fragment.BaseFragment;

/**
 * Banner or campaign page opened from a banner push. The two ints are the news and trending
 * indexes of the caller; the page itself reads only the URL.
 */
public class BannerWebViewActivity extends BaseActivity {

    public static void start(Activity activity, String url, int newsIndex, int trendingIndex) {
        Intent intent = new Intent(BacaApp.getApplication(), BannerWebViewActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_news_index", newsIndex);
        intent.putExtra("key_trending_index", trendingIndex);
        activity.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        return BannerWebViewFragment.newInstance(intent);
    }
}
