/*
 * Drives NewsListCache and SearchModel against the test server and checks both what the list
 * listener hears and what the cache keeps. Category 2 is fetched a page at a time, and the second
 * page is appended to the first. Category 1's first page is checked for the banner and ad rows
 * mixed in among its news. With the server stopped, both a category fetch and a search must report
 * failure. The request helper adds a listener, starts the fetch, waits for it to end and removes
 * the listener again.
 */
package com.valrora.baca.model_helper;

import static com.valrora.baca.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valrora.baca.TestSupport;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.item.NewsItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The news data layer against the stub news server, as the app's screens call it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDataTest {
    @Rule
    public final TestSupport app = new TestSupport();

    private NewsListCache cache;

    @Before
    public void setUp() {
        cache = NewsListCache.getInstance();
    }

    /** Requests a category page and returns what the list listener heard: {success, count, code}. */
    private int[] request(long categoryId, boolean loadMore) throws InterruptedException {
        // The success slot starts at -1 so the wait can tell "not heard yet" apart from a failure,
        // which sets it to 0.
        final int[] heard = {-1, 0, 0};
        NewsListListener listener = (id, success, count, code, hotExp) -> {
            // Only the end of the fetch counts (a read-back of the kept list also tells listeners).
            if (id == categoryId && !cache.pendingCategoryUpdates.contains(id)) {
                heard[0] = success ? 1 : 0;
                heard[1] = count;
                heard[2] = code;
            }
        };
        cache.addNewsListListener(listener);
        // Passes !loadMore and then loadMore, so the two flags are always opposite: a first page
        // or a next page. The request must also be accepted (return true).
        assertTrue(cache.requestCategoryNews(categoryId, !loadMore, loadMore));
        // Both conditions are needed: a result was heard, and the category is no longer pending.
        // Only then is the listener removed, so a late read-back cannot overwrite the result of a
        // later request.
        waitFor(() -> heard[0] >= 0 && !cache.pendingCategoryUpdates.contains(categoryId));
        cache.removeNewsListListener(listener);
        return heard;
    }

    @Test
    public void categoryFirstPageThenNextPage() throws Exception {
        // Category 2's first page is a full page of 10, and its first item is the newest.
        int[] first = request(2, false);
        assertEquals(1, first[0]);
        assertEquals(10, first[1]);
        List<NewsItem> list = cache.getCategoryNews(2L);
        assertEquals("Local club wins the cup final", list.get(0).getTitle());

        // The next page brings 3 more items, and the kept list becomes 13 (10 + 3) with the new
        // items appended, so index 12 is the last of them.
        int[] next = request(2, true);
        assertEquals(1, next[0]);
        assertEquals(3, next[1]);
        list = cache.getCategoryNews(2L);
        assertEquals(13, list.size());
        assertEquals("Rowing crew qualifies for finals", list.get(12).getTitle());
    }

    @Test
    public void firstPageOfTheHomeCategoryHasItsBannerAndAdPlace() throws Exception {
        request(1, false);
        List<ItemType> types = new ArrayList<>();
        for (NewsItem item : cache.getCategoryNews(1L)) {
            types.add(item.getType());
        }
        // Indexes 2 and 4 count the banner row and the ad row, which sit among the news items in
        // the kept list.
        assertEquals(ItemType.InFeedBanner, types.get(2));
        assertEquals(ItemType.Ad, types.get(4));
    }

    @Test
    public void serverDownGivesTheFailureCode() throws Exception {
        // With the server stopped, the fetch reports success 0 and code -1, and nothing is kept
        // for category 3.
        app.server.stop();
        int[] heard = request(3, false);
        assertEquals(0, heard[0]);
        assertEquals(-1, heard[2]);
        assertTrue(cache.getCategoryNews(3L).isEmpty());

        // Raw List, since the test only needs to see that the search callback passed null, its
        // failure result.
        final List<List> results = new ArrayList<>();
        final boolean[] done = {false};
        new SearchModel(SearchType.All).search("park", found -> {
            results.add(found);
            done[0] = true;
        });
        waitFor(() -> done[0]);
        assertNull(results.get(0));
    }
}
