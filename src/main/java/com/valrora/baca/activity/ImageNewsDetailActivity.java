/*
 * Both start overloads delegate to buildIntent, so a launch from a fragment and a launch from an
 * activity produce identical Intents. createFragment then passes that Intent to
 * ImageNewsDetailFragment.newInstance, which reads the four extras back.
 */
package com.valrora.baca.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.ImageNewsDetailFragment;

/**
 * Detail screen of an image-gallery news item. Both launchers write the same extras.
 */
public class ImageNewsDetailActivity extends BaseActivity {

    public static void start(Fragment fragment, long newsId, int newsIndex, String pageId, int pageIndex) {
        fragment.startActivity(buildIntent(newsId, newsIndex, pageId, pageIndex));
    }

    /**
     * For callers that hold an activity rather than a fragment.
     */
    public static void start(Activity activity, long newsId, int newsIndex, String pageId, int pageIndex) {
        activity.startActivity(buildIntent(newsId, newsIndex, pageId, pageIndex));
    }

    /**
     * Built on the application context because only the target class is needed. All four extras
     * are always written; a null pageId is stored as null.
     */
    private static Intent buildIntent(long newsId, int newsIndex, String pageId, int pageIndex) {
        Intent intent = new Intent(BacaApp.getApplication(), ImageNewsDetailActivity.class);
        intent.putExtra("key_news_id", newsId);
        intent.putExtra("key_news_index", newsIndex);
        intent.putExtra("key_page_id", pageId);
        intent.putExtra("key_page_index", pageIndex);
        return intent;
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        return ImageNewsDetailFragment.newInstance(intent);
    }
}
