package com.valrora.baca.model_helper;

import static com.valrora.baca.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valrora.baca.TestSupport;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.item.NewsItem;

import java.util.ArrayList;
import java.util.Arrays;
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
        assertTrue(cache.requestCategoryNews(categoryId, !loadMore, loadMore));
        waitFor(() -> heard[0] >= 0 && !cache.pendingCategoryUpdates.contains(categoryId));
        cache.removeNewsListListener(listener);
        return heard;
    }

    private NewsItem fetch(long newsId) throws InterruptedException {
        final NewsItem[] item = {null};
        final boolean[] done = {false};
        cache.fetchNews(newsId, 0, "", 0, (NewsFetchCallback) (id, success, news, code) -> {
            item[0] = news;
            done[0] = true;
        });
        waitFor(() -> done[0]);
        return item[0];
    }

    @Test
    public void categoryFirstPageThenNextPage() throws Exception {
        int[] first = request(2, false);
        assertEquals(1, first[0]);
        assertEquals(10, first[1]);
        List<NewsItem> list = cache.getCategoryNews(2L);
        assertEquals("Local club wins the cup final", list.get(0).getTitle());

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
        assertEquals(ItemType.InFeedBanner, types.get(2));
        assertEquals(ItemType.Ad, types.get(4));
    }

    @Test
    public void detailByIdComesWithItsRelatedNewsAndBody() throws Exception {
        NewsItem news = fetch(101);
        assertEquals("City opens new riverside park", news.getTitle());
        assertEquals(Arrays.asList(102L, 103L, 201L), news.getRelativeNewsIds());
        assertEquals("Rail line extension to reach the airport", cache.getNews(102, false).getTitle());
        final String[] body = {null};
        cache.loadNewsDetail(101, (id, success, detail) -> body[0] = detail.getContent());
        waitFor(() -> body[0] != null);
        assertTrue(body[0].contains("twelve hectares"));
    }

    @Test
    public void likeIsCountedAndReadBack() throws Exception {
        assertEquals(12, fetch(101).getLikeCount());
        final Boolean[] voted = {null};
        NewsOperation.setLike(101, true, (id, success) -> voted[0] = success);
        waitFor(() -> voted[0] != null);
        assertTrue(voted[0]);
        assertTrue(cache.getNews(101, false).isLike());

        NewsItem readBack = fetch(101);
        assertEquals(13, readBack.getLikeCount());
        assertTrue(readBack.isLike());
    }

    @Test
    public void favouriteShowsInTheFavouritesList() throws Exception {
        fetch(205);
        final Boolean[] saved = {null};
        NewsOperation.setFavorite(205, true, (id, success) -> saved[0] = success);
        waitFor(() -> saved[0] != null);
        assertTrue(saved[0]);

        final Boolean[] synced = {null};
        cache.addFavoriteDataListener((succeeded, errCode) -> synced[0] = succeeded);
        waitFor(() -> synced[0] != null);
        assertTrue(synced[0]);
        List<NewsItem> favorites = cache.getFavoriteNews();
        assertEquals(1, favorites.size());
        assertEquals(205, favorites.get(0).getNewsId());
        assertTrue(favorites.get(0).isFavorite());
        assertFalse(cache.hasMoreFavorites());
    }

    @Test
    public void searchFindsByAWordOfTheTitleOrNothing() throws Exception {
        SearchModel search = new SearchModel(SearchType.All);
        final List<List> results = new ArrayList<>();
        search.search("marathon", results::add);
        waitFor(() -> results.size() == 1);
        assertEquals(1, results.get(0).size());
        assertEquals("Marathon draws record crowd of runners", ((NewsItem) results.get(0).get(0)).getTitle());

        search.search("zeppelin", results::add);
        waitFor(() -> results.size() == 2);
        assertTrue(results.get(1).isEmpty());
        assertEquals(Arrays.asList("zeppelin", "marathon"), search.getHistoryList(""));
    }

    @Test
    public void serverDownGivesTheFailureCode() throws Exception {
        app.server.stop();
        int[] heard = request(3, false);
        assertEquals(0, heard[0]);
        assertEquals(-1, heard[2]);
        assertTrue(cache.getCategoryNews(3L).isEmpty());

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
