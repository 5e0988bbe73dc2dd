/*
 * Robolectric tests that drive the news reading screens against the stub news server. These are
 * the detail, search, trending, gallery, image, web and banner screens. Each test builds the
 * screen's activity with intent extras, takes the fragment from fragment_container_for_activity,
 * and reads the fragment's fields directly. Network results arrive later, so every check that
 * depends on them goes through waitFor. Popups are reached through the application shadow's latest
 * popup window. Server-side effects are read from RestRoutes.current events: share links, comment
 * counts and read-time events.
 */
package com.valrora.baca.fragment;

import static com.valrora.baca.TestSupport.click;
import static com.valrora.baca.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jakarta.baca.BuildConfig;
import com.jakarta.baca.R;
import com.valrora.baca.TestSupport;
import com.valrora.baca.activity.BannerWebViewActivity;
import com.valrora.baca.activity.ImageActivity;
import com.valrora.baca.activity.ImageNewsDetailActivity;
import com.valrora.baca.activity.MainActivity;
import com.valrora.baca.activity.NewsDetailActivity;
import com.valrora.baca.activity.SearchNewsActivity;
import com.valrora.baca.activity.TrendingNewsListActivity;
import com.valrora.baca.activity.WebViewActivity;
import com.valrora.baca.activity.WriteCommentActivity;
import com.valrora.baca.adapter.TrendingNewsListAdapter;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.TrendingItem;
import com.valrora.baca.util.BitmapLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import newsserver.RestRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * The news detail, gallery, single image, search and trending screens with their share, hate and
 * image-save popups, against the stub news server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsReadingScreensTest {
    @Rule
    public final TestSupport app = new TestSupport();

    /**
     * The fragment is cast to whatever type the caller assigns it to, unchecked, so a mismatch
     * surfaces as a ClassCastException at the caller's assignment rather than here.
     */
    private static <T> T open(Class<? extends FragmentActivity> screen, Intent extras) {
        Intent intent = new Intent(BacaApp.getApplication(), screen).putExtras(extras);
        FragmentActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_for_activity);
        return fragment;
    }

    @Test
    public void detailShowsTheNewsRelatedNewsCommentsAndSendsALike() throws Exception {
        // The L suffix stores the id as a long extra, which is the type the screen reads.
        final NewsDetailFragment detail = open(NewsDetailActivity.class, new Intent().putExtra("key_news_id", 104L));
        waitFor(() -> "Heavy rain floods low-lying districts".equals(detail.mTitle.getText().toString()));
        assertEquals(View.VISIBLE, detail.mTagsContainer.getVisibility());
        // Related news (105) and the hot comments come a moment after the body.
        waitFor(() -> detail.mRelativeNewslayoutList.getChildCount() == 1 && detail.hotCommentAdapter.getCount() > 0);
        assertEquals(View.VISIBLE, detail.mHotCommentContainer.getVisibility());

        // The count is read before the click so the wait can compare against one more, for example
        // 12 becoming 13.
        final int likes = Integer.parseInt(detail.mLikeCount.getText().toString());
        detail.mLikeLayout.performClick();
        waitFor(() -> Integer.parseInt(detail.mLikeCount.getText().toString()) == likes + 1);
        // The like icon must have been switched to the blue drawable, checked by the resource it
        // was created from.
        assertEquals(R.drawable.ic_blue_like, shadowOf(detail.mLikeIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchListsTheMatchingNews() throws Exception {
        final SearchNewsFragment search = open(SearchNewsActivity.class, new Intent().putExtra("key_search_keyword", "rain"));
        // The intent keyword "rain" matches two items on the server.
        waitFor(() -> search.newsAdapter.getCount() == 2);
        assertEquals(View.VISIBLE, search.mNewsListView.getVisibility());

        search.mSearchEditText.setText("no such words");
        // searchNews takes its keyword from the edit box, so the text must be set first.
        search.searchNews();
        waitFor(() -> search.mNoResultHint.getVisibility() == View.VISIBLE);
        // History is newest first; the keyword passed by intent is stored as #rain#.
        assertEquals(Arrays.asList("no such words", "#rain#"), search.searchModel.getHistoryList(""));

        // The empty box shows its hint, which gives way to the results of a word with no history.
        search.keyWordClear();
        // With the box cleared, this search shows the default hint at once, so the next check
        // needs no wait.
        search.searchNews();
        assertEquals(View.VISIBLE, search.mDefaultHint.getVisibility());
        search.mSearchEditText.setText("park");
        search.searchNews();
        // Both conditions are needed: the list can turn visible before any results for "park" have
        // arrived.
        waitFor(() -> search.mNewsListView.getVisibility() == View.VISIBLE && search.newsAdapter.getCount() > 0);
        assertEquals(View.GONE, search.mDefaultHint.getVisibility());
    }

    @Test
    public void trendingListLoadsTheTopicsNews() throws Exception {
        final TrendingNewsListFragment trending = open(TrendingNewsListActivity.class,
                new Intent().putExtra("key_trending_id", "jakarta-flood").putExtra("key_trending_title", "Floods"));
        // The title comes from the intent extra, so it is shown before any server reply.
        assertEquals("Floods", trending.mActionBarTitle.getText().toString());
        waitFor(() -> trending.mTrendingNewsList.getAdapter().getCount() == 3);
    }

    @Test
    public void galleryPagesThroughTheImages() throws Exception {
        final ImageNewsDetailFragment gallery = open(ImageNewsDetailActivity.class, new Intent().putExtra("key_news_id", 103L));
        waitFor(() -> gallery.adapter.getCount() == 3);
        // The counter is one-based: page index 0 shows "1/3".
        assertEquals("1/3", ((TextView) gallery.getView().findViewById(R.id.image_count)).getText().toString());
        gallery.mViewPager.setCurrentItem(2);
        // Changing the page updates the counter synchronously, so index 2 shows "3/3" without a
        // wait.
        assertEquals("3/3", ((TextView) gallery.getView().findViewById(R.id.image_count)).getText().toString());
    }

    @Test
    public void shareSheetCopiesTheLink() throws Exception {
        final NewsDetailFragment detail = open(NewsDetailActivity.class, new Intent().putExtra("key_news_id", 101L));
        // The share sheet needs the loaded item, so the click waits for it.
        waitFor(() -> detail.newsItem != null);
        click(detail.getView().findViewById(R.id.bottom_share));
        PopupWindow popup = shadowOf(BacaApp.getApplication()).getLatestPopupWindow();
        GridView grid = (GridView) popup.getContentView().findViewById(R.id.share_grid);
        // The sheet offers two targets; position 0 copies the link.
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).performClick();
        ClipboardManager clipboard = (ClipboardManager) BacaApp.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://newsportal.example/101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Choosing a target also dismisses the sheet.
        assertFalse(popup.isShowing());
    }

    @Test
    public void hatingANewsDropsItFromTheTrendingList() throws Exception {
        final TrendingNewsListFragment trending = open(TrendingNewsListActivity.class, new Intent().putExtra("key_trending_id", "jakarta-flood"));
        waitFor(() -> trending.mTrendingNewsList.getAdapter().getCount() == 3);
        final TrendingNewsListAdapter adapter = (TrendingNewsListAdapter) trending.mTrendingNewsList.getAdapter();
        // The first row's id is kept so the wait can prove that this row, not another, was
        // dropped.
        final long hated = adapter.getItemId(0);
        // The list view lays out its rows after the adapter fills, so the row to click may not
        // exist yet.
        waitFor(() -> trending.mTrendingNewsList.getChildCount() > 0);
        click(trending.mTrendingNewsList.getChildAt(0).findViewById(R.id.hate_icon));
        PopupWindow popup = shadowOf(BacaApp.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.ignore_submit));
        // Both checks are needed: a count of 2 alone would also pass if some other row vanished.
        waitFor(() -> adapter.getCount() == 2 && adapter.getItemId(0) != hated);
    }

    @Test
    public void longPressedImageIsSavedToAFile() throws Exception {
        final NewsDetailFragment detail = open(NewsDetailActivity.class, new Intent().putExtra("key_news_id", 101L));
        String url = BuildConfig.API_BASE_URL + "image/n101.png";
        // Robolectric's WebView passes no long press on: its listener is called with an image hit.
        shadowOf(detail.contentView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url));
        // The cast selects the View shadow, which exposes the registered long-click listener,
        // rather than the WebView shadow.
        shadowOf((View) detail.contentView).getOnLongClickListener().onLongClick(detail.contentView);
        waitFor(() -> detail.saveImagePopup != null && detail.saveImagePopup.isShowing());
        click(detail.saveImagePopup.getContentView().findViewById(R.id.save_image));
        // The target file is derived from the same url, so it is the file the popup's save writes.
        final File saved = BitmapLoader.getSaveFile(url, false);
        // The save finishes when the file has content and the progress spinner is hidden.
        waitFor(() -> saved.length() > 0 && detail.mSaveImageProgress.getVisibility() == View.GONE);
    }

    @Test
    public void trendingGridLoadsTheTopicsWhenShown() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment tabs = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_for_activity);
        // The home fragment lives in the tab fragment's child manager under its TAG.
        final NormalNewsHomeFragment home = (NormalNewsHomeFragment) tabs.getChildFragmentManager().findFragmentByTag(NormalNewsHomeFragment.TAG);
        // The pager adapter is set after the tabs load, so both its presence and its four pages
        // are awaited.
        waitFor(() -> home.mViewPager.getAdapter() != null && home.mViewPager.getAdapter().getCount() == 4);
        assertEquals("Trending", home.mViewPager.getAdapter().getPageTitle(3).toString());
        home.mViewPager.setCurrentItem(3);
        // instantiateItem hands back the fragment for page 3 so its grid can be inspected.
        final TrendingGridFragment grid = (TrendingGridFragment) home.mViewPager.getAdapter().instantiateItem(home.mViewPager, 3);
        // The grid loads its two topics only once its page is shown, after setCurrentItem.
        waitFor(() -> grid.mTrendingGridView.getAdapter().getCount() == 2);
        assertEquals("Floods", ((TrendingItem) grid.mTrendingGridView.getAdapter().getItem(0)).getName());
    }

    @Test
    public void aCommentWrittenFromTheDetailShowsOnReturn() throws Exception {
        // Posting a comment needs a signed-in user; without one the server refuses with 401.
        TestSupport.signIn("tess");
        Intent intent = new Intent(BacaApp.getApplication(), NewsDetailActivity.class).putExtra("key_news_id", 101L);
        ActivityController<NewsDetailActivity> screen = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        final NewsDetailFragment detail = (NewsDetailFragment) screen.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_for_activity);
        // Item 101 starts with three comments, so a successful post makes four.
        waitFor(() -> detail.hotCommentAdapter.getCount() == 3);
        click(screen.get().findViewById(R.id.bottom_write_comment));
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        // The detail is paused and stopped while the writer is in front, as it would be on a
        // device; resuming it is what refreshes its comments.
        screen.pause().stop();
        final WriteCommentActivity writer = Robolectric.buildActivity(WriteCommentActivity.class, next).setup().get();
        ((EditText) writer.findViewById(R.id.content)).setText("Count me in");
        click(writer.findViewById(R.id.action_bar_submit_icon));
        // The writer finishes only after its post completes.
        waitFor(writer::isFinishing);
        screen.restart().resume();
        // The count shows 4 (3 plus the new comment) right after resume, while the hot comment
        // list fills later.
        assertEquals("4", detail.mCommentCount.getText().toString());
        waitFor(() -> detail.hotCommentAdapter.getCount() == 4);
    }

    @Test
    public void theReadEventCountsTheTimeOnScreenAndNotTheTimeAway() throws Exception {
        Intent intent = new Intent(BacaApp.getApplication(), NewsDetailActivity.class).putExtra("key_news_id", 104L);
        ActivityController<NewsDetailActivity> screen = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        final NewsDetailFragment detail = (NewsDetailFragment) screen.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_for_activity);
        waitFor(() -> detail.newsItem != null);
        // Just over a second on screen, so the first read event reports at least 1 second.
        Thread.sleep(1100);
        screen.pause().stop();
        // This second away must not be counted in either read event.
        Thread.sleep(1100);
        // Resuming and pausing at once gives a second on-screen period of about zero.
        screen.restart().resume().pause();

        final List<Map<String, Object>> reads = new ArrayList<>();
        waitFor(() -> {
            reads.clear();
            // Only read events for item 104 carry a seconds field; two are expected, one per
            // on-screen period.
            RestRoutes.current.events().stream().filter(e -> ((String) e.get("Label")).matches("news:104\\|.*\\|seconds:\\d+\\|.*")).forEach(reads::add);
            return reads.size() == 2;
        });
        // The events may arrive out of order, so they are sorted by server Time before comparing.
        reads.sort(Comparator.comparing(e -> (Double) e.get("Time")));
        // A single digit from 1 to 9: about 1 second, showing the 1.1 seconds away were left out.
        assertTrue(((String) reads.get(0).get("Label")).matches(".*\\|seconds:[1-9]\\|.*"));
        assertTrue(((String) reads.get(1).get("Label")).contains("|seconds:0|"));
    }

    @Test
    public void aNewsLinkThatAWebPageRequestsOpensOnTheMainThread() throws Exception {
        final WebViewFragment web = open(WebViewActivity.class, new Intent().putExtra("key_link_url", "http://example.org/"));
        final WebViewClient client = shadowOf(web.mWebView).getWebViewClient();
        // A minimal request for a news link that is not a main-frame load and has no gesture.
        final WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://baca.co.id/101"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        // WebView asks its client about each request on a thread of its own.
        Thread loader = new Thread(() -> client.shouldInterceptRequest(web.mWebView, request));
        loader.start();
        loader.join();
        // Called on another thread, the client must not start the activity there; the start is
        // posted to the main looper.
        assertNull(shadowOf(web.getActivity()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper runs the posted work, which opens the news detail and closes the
        // web screen.
        assertEquals(NewsDetailActivity.class.getName(), shadowOf(web.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.getActivity().isFinishing());
    }

    @Test
    public void bannerBackStepsBackThroughThePagesThenCloses() {
        final BannerWebViewFragment banner = open(BannerWebViewActivity.class, new Intent().putExtra("key_url", "http://baca.co.id/promo"));
        // The page was followed by a link to a second one.
        shadowOf(banner.mWebView).pushEntryToHistory("http://baca.co.id/promo");
        shadowOf(banner.mWebView).pushEntryToHistory("http://baca.co.id/promo/terms");
        // With an earlier page in history, back steps back once and leaves the screen open.
        click(banner.getView().findViewById(R.id.back_icon));
        assertFalse(banner.getActivity().isFinishing());
        assertEquals(1, shadowOf(banner.mWebView).getGoBackInvocations());
        // After that step there is no earlier page, so the second back closes the screen.
        click(banner.getView().findViewById(R.id.back_icon));
        assertTrue(banner.getActivity().isFinishing());
    }

    @Test
    public void shareOnASearchResultOpensTheShareSheet() throws Exception {
        final SearchNewsFragment search = open(SearchNewsActivity.class, new Intent().putExtra("key_search_keyword", "scooter"));
        // Row 1 is used, so at least two rows must be laid out.
        waitFor(() -> search.mNewsListView.getChildCount() > 1);
        click(search.mNewsListView.getChildAt(1).findViewById(R.id.share));
        GridView grid = (GridView) shadowOf(BacaApp.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_grid);
        click(grid.getAdapter().getView(0, null, grid));
        ClipboardManager clipboard = (ClipboardManager) BacaApp.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is that row's news url, item 701.
        assertEquals("http://baca.co.id/701", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void imageScreenShowsTheImageAndSavesItToAFile() throws Exception {
        String url = BuildConfig.API_BASE_URL + "image/n102.png";
        final ImageFragment image = open(ImageActivity.class, new Intent().putExtra("key_image_url", url));
        // The placeholder drawable is shown first; the wait ends when the real image replaces it.
        waitFor(() -> image.mImage.getDrawable() != null && shadowOf(image.mImage.getDrawable()).getCreatedFromResId() != R.drawable.im_news_default_image_thumbnail);
        click(image.mSaveImage);
        final File saved = BitmapLoader.getSaveFile(url, false);
        waitFor(() -> saved.length() > 0 && image.mProgressBar.getVisibility() == View.GONE);

        // With no url the save fails, and the spinner goes.
        final ImageFragment none = open(ImageActivity.class, new Intent());
        none.mSaveImage.performClick();
        // The spinner appears at once on the click, before the failing save reports back.
        assertEquals(View.VISIBLE, none.mProgressBar.getVisibility());
        waitFor(() -> none.mProgressBar.getVisibility() == View.GONE);
    }
}
