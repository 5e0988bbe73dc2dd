/*
 * Routes a content URL to the best screen. CommonUtils.parseContentLink classifies the URL. A
 * page-id link opens NewsDetailActivity, a trending link opens TrendingNewsListActivity, and any
 * other result, including an unrecognized URL, opens this activity's WebViewFragment with the raw
 * URL. The fragment reads the URL from the intent.
 */
package com.valrora.baca.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.WebViewFragment;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.PageIdLink;
import com.valrora.baca.util.PageLink;
import com.valrora.baca.util.TrendingLink;

public class WebViewActivity extends BaseActivity {
    /**
     * The newsIndex is passed on only on the news-detail route, and the trendingIndex only on the
     * trending route. The web-view fallback keeps neither.
     */
    public static void start(Fragment fragment, String contentUrl, int newsIndex, int trendingIndex) {
        PageLink contentLink = CommonUtils.parseContentLink(contentUrl);
        if (contentLink instanceof PageIdLink) {
            PageIdLink pageIdLink = (PageIdLink) contentLink;
            // The video time is 0, so the news opens from the start.
            NewsDetailActivity.start(fragment, pageIdLink.newsId, newsIndex, 0, pageIdLink.pageId, pageIdLink.pageIndex);
        } else if (contentLink instanceof  TrendingLink) {
            TrendingLink trendingLink = (TrendingLink) contentLink;
            TrendingNewsListActivity.start(fragment, trendingLink.trendingId, trendingLink.title, trendingIndex, trendingLink.pageId, trendingLink.pageIndex);
        } else {
            Intent intent = new Intent(BacaApp.getApplication(), WebViewActivity.class);
            intent.putExtra("key_link_url", contentUrl);
            fragment.startActivity(intent);
        }
    }

    /**
     * Differs from start only in the news check: a page-id link that points to newsId itself falls
     * through to the web view instead of opening the same news again.
     */
    public static void startWithLinkRouting(Fragment fragment, String contentUrl, long newsId, int newsIndex, int trendingIndex) {
        PageLink contentLink = CommonUtils.parseContentLink(contentUrl);
        // A page-id link to the current news fails this test. It is not a TrendingLink either, so
        // it reaches the web-view branch.
        if (contentLink instanceof PageIdLink && ((PageIdLink) contentLink).newsId != newsId) {
            PageIdLink pageIdLink = (PageIdLink) contentLink;
            NewsDetailActivity.start(fragment, pageIdLink.newsId, newsIndex, 0, pageIdLink.pageId, pageIdLink.pageIndex);
        } else if (contentLink instanceof  TrendingLink) {
            TrendingLink trendingLink = (TrendingLink) contentLink;
            TrendingNewsListActivity.start(fragment, trendingLink.trendingId, trendingLink.title, trendingIndex, trendingLink.pageId, trendingLink.pageIndex);
        } else {
            // Only the raw URL is passed; the fragment gets neither the news id nor the indexes.
            Intent intent = new Intent(BacaApp.getApplication(), WebViewActivity.class);
            intent.putExtra("key_link_url", contentUrl);
            fragment.startActivity(intent);
        }
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        return WebViewFragment.newInstance(intent);
    }
}
