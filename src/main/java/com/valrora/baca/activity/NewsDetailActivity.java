/*
 * Hosts the news detail fragment and measures how long the news is read. Screen time is added up
 * between each resume and the next pause. A report is sent on every pause and again on destroy.
 * The read-completed flag is copied from the fragment at each stop. Reports go to the ad tracker
 * when the item is cached and always go to two analytics services.
 */
package com.valrora.baca.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.appsflyer.AppsFlyerLib;
import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.NewsDetailFragment;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.AdTracker;
import com.valrora.baca.model_helper.NewsListCache;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class NewsDetailActivity extends BaseActivity {
    /**
     * Reset on create and on each resume. It is both the base for the next duration slice and the
     * start time sent with each report.
     */
    long startTime = 0;
    /**
     * This is -1 when the launch intent carries no news id; reports are still sent with that id.
     */
    long newsId;
    /**
     * Milliseconds on screen, summed over resume and pause cycles until a report with a cached
     * item resets it.
     */
    private long readDuration = 0;
    /**
     * Copied from the fragment at onStop. Because onPause runs before onStop, the pause report
     * carries the value from the previous stop, or false, and only the destroy report sees the
     * latest value.
     */
    private boolean readCompleted = false;

    public static void start(Fragment fragment, long newsId, int newsIndex, int videoCurrentTime, String pageId, int pageIndex) {
        Intent intent = new Intent(BacaApp.getApplication(), NewsDetailActivity.class);
        intent.putExtra("key_news_id", newsId);
        intent.putExtra("key_news_index", newsIndex);
        intent.putExtra("key_video_current_time", videoCurrentTime);
        intent.putExtra("key_page_id", pageId);
        intent.putExtra("key_page_index", pageIndex);
        fragment.startActivity(intent);
    }

    /**
     * Same extras as the fragment overload, for callers that only hold an Activity.
     */
    public static void start(Activity activity, long newsId, int newsIndex, int videoCurrentTime, String pageId, int pageIndex) {
        Intent intent = new Intent(BacaApp.getApplication(), NewsDetailActivity.class);
        intent.putExtra("key_news_id", newsId);
        intent.putExtra("key_news_index", newsIndex);
        intent.putExtra("key_video_current_time", videoCurrentTime);
        intent.putExtra("key_page_id", pageId);
        intent.putExtra("key_page_index", pageIndex);
        activity.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        return NewsDetailFragment.newInstance(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is read once from the launch intent; it stays fixed for this instance.
        newsId = getIntent().getLongExtra("key_news_id", -1);
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onActivityResumed() {
        super.onActivityResumed();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onActivityPaused() {
        super.onActivityPaused();
        // The time on screen since the latest resume is the reading that this report covers.
        readDuration = readDuration + (System.currentTimeMillis() - startTime);
        reportReadEvent();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container_for_activity);
        if (fragment instanceof NewsDetailFragment) {
            readCompleted = ((NewsDetailFragment) fragment).isReadCompleted();
        }
    }

    @Override
    protected void onDestroy() {
        // The report is sent before super.onDestroy. When the pause report already ran for a
        // cached item, the duration sent here covers only time since that reset, normally zero.
        reportReadEvent();
        super.onDestroy();
    }

    private void reportReadEvent() {
        NewsListCache newsListCache = NewsListCache.getInstance();
        NewsItem newsItem = newsListCache.getNews(newsId, false);
        if (newsItem != null) {
            long endTime = System.currentTimeMillis();
            // Milliseconds are truncated to whole seconds: 2500 ms gives 2.
            long finalReadDuration = readDuration / 1000;
            AdTracker.trackReadEvent(newsId, newsItem.getPageId(), newsItem.getPageIndex(), startTime, endTime, finalReadDuration, readCompleted);
            // The duration is reset only when the item was cached. The two analytics events below
            // fire on every call.
            readDuration = 0;
        }
        MobclickAgent.onEvent(this, "ReadNews", new HashMap<String, String>() {
            {
                put("NewsKey", String.valueOf(newsId));
            }
        });
        AppsFlyerLib.trackEvent(this, "af_read_session", new HashMap<String, Object>() {
            {
                put("af_news_id", String.valueOf(newsId));
            }
        });
    }
}
