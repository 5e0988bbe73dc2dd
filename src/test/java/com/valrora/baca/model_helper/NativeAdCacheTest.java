/*
 * Checks the ad cache end to end, using the app's singletons and the server supplied by the
 * TestSupport rule. The first test waits for the position ads and finds the Ad row on category 1's
 * first page. It binds that row's ad to a plain View and expects the server to count one show and,
 * after a click, one click, then checks the landing intent that was started. The second test
 * preloads the ad queues, then asks an AdLoader for an ad and expects success with an own ad and
 * no campaign. All of this work finishes later, so every step polls with waitFor instead of
 * asserting at once.
 */
package com.valrora.baca.model_helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.valrora.baca.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.valrora.baca.TestSupport;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.item.NewsItem;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad layer against the stub news server: own ads fill the list positions and their show and
 * click reach the server; the ad network (a stand-in that never fills) ends in the no-fill path.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdCacheTest {
    /**
     * Gives each test the app and the server; app.server is where the show and click counts below
     * are read.
     */
    @Rule
    public final TestSupport app = new TestSupport();

    @Test
    public void serverAdsFillTheListsAdRowsAndTheirShowAndClickAreTracked() throws Exception {
        NativeAdCache cache = NativeAdCache.getInstance();
        // The SDK setup, run on the main thread, fetches the position ads ("list") from the server.
        waitFor(() -> cache.positionAds.size() > 0);
        // Category 1's first page has an Ad row; the list adapter asks the cache for its ad.
        NewsListCache news = NewsListCache.getInstance();
        news.requestCategoryNews(1L, true, false);
        // A one-element array lets the lambda passed to waitFor store the row it finds, since a
        // local variable cannot be reassigned from inside a lambda.
        NewsItem[] adRow = {null};
        // Scans the whole list again on every poll; if the page holds several Ad rows, the last
        // one wins.
        waitFor(() -> {
            for (NewsItem item : news.getCategoryNews(1L)) {
                if (item.getType().equals(ItemType.Ad)) {
                    adRow[0] = item;
                }
            }
            return adRow[0] != null;
        });
        AdBinding ad = cache.getCachedAdById(adRow[0], 1L);
        // The cache must hand back the first position ad itself, the same object and not an equal
        // copy, since this is assertSame.
        assertSame(cache.positionAds.get(0), ad.getItem());
        assertEquals("Baca Premium", ad.getItem().getName());

        // A bare View is enough: the show and click tracking checked next must come from bindView
        // alone.
        View row = new View(BacaApp.getApplication());
        ad.bindView(row, 0);
        // Waits for exactly one show of ad 9001 to reach the server before the click is made.
        waitFor(() -> app.server.trackedCount(9001, "show") == 1);

        row.performClick();
        waitFor(() -> app.server.trackedCount(9001, "click") == 1);
        // Robolectric records started activities instead of launching them; the click must have
        // started a VIEW intent at the landing url, whose path ends with the ad id 9001.
        Intent landing = shadowOf(BacaApp.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, landing.getAction());
        assertTrue(landing.getDataString().endsWith("/campaign/9001"));
    }

    @Test
    public void adNetworkRequestsEndInNoFillAndWaitersStillRun() throws Exception {
        NativeAdCache cache = NativeAdCache.getInstance();
        boolean[] preloaded = {false};
        // The callback runs once preloading ends; waiting on it lets the queue checks below see
        // the final state.
        cache.preloadAds(() -> preloaded[0] = true);
        waitFor(() -> preloaded[0]);
        // The list queue takes only ad-network campaigns: none came. The page queue has own ads.
        assertTrue(cache.listQueue.isEmpty());
        assertFalse(cache.pageQueue.isEmpty());

        AdBinding[] splash = {null};
        boolean[] answered = {false};
        // No further call is made: constructing the loader starts the request, and the callback
        // receives a success flag and the binding.
        new AdLoader((success, binding) -> {
            answered[0] = success;
            splash[0] = binding;
        });
        waitFor(() -> splash[0] != null);
        assertTrue(answered[0]);
        // A null campaign with an item present means the answer is an own ad, not an ad-network
        // campaign.
        assertNull(splash[0].getCampaign());
        assertNotNull(splash[0].getItem());
        assertEquals("Baca Weekend", splash[0].getItem().getName());
    }
}
