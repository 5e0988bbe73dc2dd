/*
 * Robolectric tests of the launcher, the splash interview and the main screen's tabs and lists,
 * each against the stub news server with state reset by TestSupport. mainScreen builds
 * MainActivity and waits for news rows. Finders then locate rows by title, either among a list's
 * shown children or anywhere under the window. Interactions go through TestSupport.click or
 * synthetic touch events, and results the server sends back are awaited with waitFor, not checked
 * right away.
 */
package com.valrora.baca.activity;

import static com.valrora.baca.TestSupport.click;
import static com.valrora.baca.TestSupport.texts;
import static com.valrora.baca.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.TestSupport;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.GuideFragment;
import com.valrora.baca.fragment.HumorNewsHomeFragment;
import com.valrora.baca.fragment.NormalNewsHomeFragment;
import com.valrora.baca.fragment.PersonalHomeFragment;
import com.valrora.baca.fragment.VideoNewsHomeFragment;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.model_helper.AbTestModel;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.CategoryResultCallback;
import com.valrora.baca.model_helper.ExperimentFlag;
import com.valrora.baca.model_helper.ExperimentManager;
import com.valrora.baca.model_helper.FeatureModel;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.view.SharePopupWindowForClickLikeButton;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import newsserver.RestRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start path against the stub news server: the launcher leads to the guide on the first run and
 * to the main screen later; the splash interview sends its answers. The main screen lists the home
 * category's news, reloads it on a pull, opens a tapped row's detail and shows each bottom tab's page.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * Titles of items the stub server serves: the park story is news 101 on Home, and the cucumber
     * one is on the Humor tab.
     */
    private static final String PARK = "City opens new riverside park";
    private static final String CAT = "Cat versus cucumber";

    @Rule
    public final TestSupport app = new TestSupport();

    private static MainActivity mainScreen(Intent intent) throws InterruptedException {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Rows appear only after the home category's news arrive from the server, so a view count
        // above zero shows the first load is done.
        waitFor(() -> {
            ListView list = (ListView) main.findViewById(R.id.news_list);
            return list != null && list.getChildCount() > 0;
        });
        return main;
    }

    /** The shown row of the list whose title is the given one. */
    private static View row(ListView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the list's current children are searched, so a title scrolled out of view gives
            // null.
            if (texts(list.getChildAt(i), R.id.news_title).contains(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The shown list row, anywhere under root, whose texts hold the given title. */
    private static View rowOf(View root, String title) {
        // A view whose parent is a ListView is a row; the search goes depth first and returns the
        // first such row holding the title in any shown text.
        if (root.getParent() instanceof ListView && texts(root, 0).contains(title)) {
            return root;
        }
        // The ViewGroup test inside the loop condition makes leaf views end the search at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = rowOf(((ViewGroup) root).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The main screen on its Humor tab, with the funny picture 601 listed. */
    private static View humorTab() throws InterruptedException {
        MainActivity main = mainScreen(null);
        // Child 2 of the bottom bar is the Humor tab.
        click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2));
        final View screen = main.getWindow().getDecorView();
        waitFor(() -> rowOf(screen, CAT) != null);
        return screen;
    }

    private static String commentCount(ListView list, String title) {
        View row = row(list, title);
        // It returns null when no shown row has the title, which lets waitFor keep polling.
        return row == null ? null : ((TextView) row.findViewById(R.id.comment_count)).getText().toString();
    }

    /** A finger's pull down the frame, far enough for a refresh. */
    private static void pull(View frame) {
        long start = SystemClock.uptimeMillis();
        float x = frame.getWidth() / 2f;
        // The press starts at y=10 and twelve moves follow, every 50 px from 60 to 610, which is
        // 600 px of drag. The lift comes at 700 ms.
        frame.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 610; y += 50) {
            frame.dispatchTouchEvent(MotionEvent.obtain(start, start + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Event times rise with the y value so the frame sees a steady, plausible drag speed.
        frame.dispatchTouchEvent(MotionEvent.obtain(start, start + 700, MotionEvent.ACTION_UP, x, 610, 0));
    }

    /** The tags of the main screen's tab pages that are shown. */
    private static List<String> shownPages(MainActivity main) {
        // The tab pages are child fragments of the one fragment in the activity's container; only
        // the shown one is visible.
        Fragment tabs = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_for_activity);
        List<String> shown = new ArrayList<>();
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page.isVisible()) {
                shown.add(page.getTag());
            }
        }
        return shown;
    }

    /** The shown choice at the index of a splash interview page's grid, once the grid is laid out. */
    private static View choice(Activity screen, int gridId, final int index) throws InterruptedException {
        final GridView grid = (GridView) screen.findViewById(gridId);
        // The grid fills its children only after layout, so the wait covers both the page being
        // shown and the index existing.
        waitFor(() -> grid.isShown() && grid.getChildCount() > index);
        return grid.getChildAt(index);
    }

    @Test
    public void firstStartShowsTheGuideWhoseSkipOpensTheMainScreen() throws Exception {
        final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(() -> launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_container_for_activity) instanceof GuideFragment);
        // Showing the guide marks it as shown right away, so the next start skips it.
        assertTrue(AppPreferences.getInstance().isGuideHasShow());

        launcher.findViewById(R.id.skip).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Skipping both starts the main screen and finishes the launcher, so Back does not return
        // to it.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void laterStartOpensTheMainScreenListingTheHomeNews() throws Exception {
        // Both preferences are set so the launcher goes straight to the main screen, with no guide
        // and no interview.
        AppPreferences.getInstance().setGuideHasShow(true);
        AppPreferences.getInstance().setNeedShowSplashInterview(false);
        final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher starts the next screen after some posted work, so the test polls for it
        // without reading it.
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = mainScreen(next);
        assertEquals("Home", texts(main.findViewById(R.id.bottom_bar), R.id.bottom_bar_item_tv).get(0));
        List<String> titles = texts(main.findViewById(R.id.news_list), R.id.news_title);
        assertTrue(titles.toString(), titles.contains(PARK));
    }

    @Test
    public void pullingTheHomeListDownReloadsIt() throws Exception {
        MainActivity main = mainScreen(null);
        final ListView list = (ListView) main.findViewById(R.id.news_list);
        // The park story starts with 3 comments on the stub server.
        assertEquals("3", commentCount(list, PARK));
        // Another reader posts four comments; the list shows them once it is pulled down.
        ApiClient api = ApiClient.getInstance();
        // A second account is made through the API client directly, outside the app's own sign-in,
        // so the app's account stays untouched.
        String token = api.login("", "", "", "GOOGLE", "reader9", "Rita", null).execute().body().Token;
        for (int i = 0; i < 4; i++) {
            // Four posts on news 101 raise its count to 7, which only a reload shows.
            api.sendComment("GOOGLE_reader9", "", token, 101, "Me too", null).execute();
        }
        final PtrFrameLayout frame = (PtrFrameLayout) list.getParent();
        pull(frame);
        // Refreshing must start at the lift itself; the wait below then needs both the new count,
        // 3 + 4 = 7, and the refresh to have ended.
        assertTrue(frame.isRefreshing());
        waitFor(() -> "7".equals(commentCount(list, PARK)) && !frame.isRefreshing());
    }

    @Test
    public void tappingAHomeRowOpensTheNewsWithItsBodyAndRelatedNews() throws Exception {
        MainActivity main = mainScreen(null);
        // The tap goes to the row's container view, which opens the detail screen.
        click(row((ListView) main.findViewById(R.id.news_list), PARK).findViewById(R.id.container));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        final WebView body = (WebView) ((ViewGroup) detail.findViewById(R.id.news_detail_content)).getChildAt(0);
        final ViewGroup related = (ViewGroup) detail.findViewById(R.id.relative_news_list_view);
        // The body is loaded as data into the WebView, and related news rows fill in from a
        // separate request; both must be done.
        waitFor(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null && related.getChildCount() > 0);
        assertEquals(PARK, ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("twelve hectares"));
        assertTrue(texts(related, 0).toString(), texts(related, 0).contains("Rail line extension to reach the airport"));
    }

    @Test
    public void eachBottomTabShowsItsPage() throws Exception {
        MainActivity main = mainScreen(null);
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.bottom_bar);
        // Children 0 to 4 of the bar are, in order, the five tabs named here; the clicks below
        // rely on these indexes.
        assertEquals("[Home, Video, Humor, Me, Apps]", texts(bar, R.id.bottom_bar_item_tv).toString());
        assertEquals("[" + NormalNewsHomeFragment.TAG + "]", shownPages(main).toString());
        click(bar.getChildAt(1));
        assertEquals("[" + VideoNewsHomeFragment.TAG + "]", shownPages(main).toString());
        click(bar.getChildAt(2));
        assertEquals("[" + HumorNewsHomeFragment.TAG + "]", shownPages(main).toString());

        // The personal tab shows the account page, logged out here.
        click(bar.getChildAt(3));
        assertEquals("[" + PersonalHomeFragment.TAG + "]", shownPages(main).toString());
        assertTrue(main.findViewById(R.id.login).isShown());
        assertEquals("Log in", ((TextView) main.findViewById(R.id.name)).getText().toString());

        // The app wall tab opens the ad network's wall, which is not to be had here; the page stays.
        shadowOf(main).clearNextStartedActivities();
        click(bar.getChildAt(4));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("[" + PersonalHomeFragment.TAG + "]", shownPages(main).toString());
        click(bar.getChildAt(0));
        assertEquals("[" + NormalNewsHomeFragment.TAG + "]", shownPages(main).toString());
    }

    @Test
    public void startFromAnAdvertisementLinkOpensTheMainScreenOnThatNews() throws Exception {
        AppPreferences.getInstance().setGuideHasShow(true);
        Bundle appLink = new Bundle();
        appLink.putString("target_url", "baca://advertisement/news/101");
        // The extras copy the shape of an app-link launch; the launcher must read the news id out
        // of the target URL.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("al_applink_data", appLink);
        final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The id goes to the main screen in an extra, which then opens that news.
        assertEquals(101L, next.getLongExtra("key_facebook_deeplink_news_id", -1));
    }

    @Test
    public void aLikedRowShowsTheLikeAndTakesNoSecond() throws Exception {
        final View screen = humorTab();
        click(rowOf(screen, CAT).findViewById(R.id.like));
        // One like raises the count to 56.
        waitFor(() -> "56".equals(((TextView) rowOf(screen, CAT).findViewById(R.id.like_count)).getText().toString()));
        click(rowOf(screen, CAT).findViewById(R.id.like));
        // idle() lets the popup for the second like be posted and shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View tip = shadowOf(BacaApp.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("You already liked this", ((TextView) tip.findViewById(R.id.tip_popup_text)).getText().toString());
        // A second like only shows the already-liked tip and leaves the count at 56.
        assertEquals("56", ((TextView) rowOf(screen, CAT).findViewById(R.id.like_count)).getText().toString());
    }

    @Test
    public void aFavouriteShowsOnItsRow() throws Exception {
        // Saving a favourite needs a signed-in account, so the test signs in before opening the
        // tab.
        TestSupport.signIn("anna");
        final View screen = humorTab();
        click(rowOf(screen, CAT).findViewById(R.id.favorite));
        // The row shows a favourite by switching its icon to the filled drawable, which
        // Robolectric records as the resource it came from.
        waitFor(() -> shadowOf(((ImageView) rowOf(screen, CAT).findViewById(R.id.favorite_icon)).getDrawable())
                .getCreatedFromResId() == R.drawable.ic_news_bottom_fav);
    }

    @Test
    public void aLikeOnARowOffersToShareTheNews() throws Exception {
        final View screen = humorTab();
        click(rowOf(screen, CAT).findViewById(R.id.like));
        // A like on a row brings up a share popup, which is awaited by its class.
        waitFor(() -> shadowOf(BacaApp.getApplication()).getLatestPopupWindow() instanceof SharePopupWindowForClickLikeButton);
        GridView choices = (GridView) shadowOf(BacaApp.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_grid);
        // The last choice in the first grid opens a second sheet of choices, whose first entry
        // copies the news link to the clipboard.
        click(choices.getAdapter().getView(choices.getAdapter().getCount() - 1, null, choices));
        GridView sheet = (GridView) shadowOf(BacaApp.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_grid);
        click(sheet.getAdapter().getView(0, null, sheet));
        ClipboardManager clipboard = (ClipboardManager) BacaApp.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://baca.co.id/601", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theAppsTabDotIsGoneOnAStartAfterTheTabWasOpenedThatDay() throws Exception {
        View apps = ((ViewGroup) mainScreen(null).findViewById(R.id.bottom_bar)).getChildAt(4);
        assertEquals(View.VISIBLE, apps.findViewById(R.id.bottom_bar_item_red_dot).getVisibility());
        click(apps);
        // Building the main screen again stands in for the next start on the same day; the dot
        // stays off once the tab was opened.
        apps = ((ViewGroup) mainScreen(null).findViewById(R.id.bottom_bar)).getChildAt(4);
        assertEquals(View.GONE, apps.findViewById(R.id.bottom_bar_item_red_dot).getVisibility());
    }

    @Test
    public void thePersonalTabDotShowsANewNoticeInTheOtherIconSetsToo() throws Exception {
        AppPreferences.getInstance().setAbtestEnabled(true);
        // Account ids are changed until the experiment puts this device in group 2, the icon set
        // under test; each new account gives a new grouping.
        for (int i = 0; AbTestModel.getInstance().getGroup(ExperimentFlag.TEST_ITEM_MAIN_TAB_NEW_UI) != 2; i++) {
            AccountHelper.getInstance().setAccount(AdRecord.create("device" + i));
        }
        final View me = ((ViewGroup) mainScreen(null).findViewById(R.id.bottom_bar)).getChildAt(3);
        // The notice comes from the server, so the dot is awaited.
        waitFor(() -> me.findViewById(R.id.bottom_bar_item_red_dot).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTappedVideoRowPlaysItsVideoInTheRow() throws Exception {
        MainActivity main = mainScreen(null);
        click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1));
        final View screen = main.getWindow().getDecorView();
        final View[] row = {null};
        // The assignment inside the lambda keeps the found row for the next wait.
        waitFor(() -> (row[0] = rowOf(screen, "Highlights: cup final in ninety seconds")) != null);
        // The list may still fill up and bind its rows again, which stops a video: then it is tapped again.
        waitFor(() -> {
            ViewGroup player = (ViewGroup) row[0].findViewById(R.id.youtube_fragment_container);
            if (!player.isShown()) {
                click(row[0].findViewById(R.id.video_image));
            }
            // Playing means the row's player container is shown and holds a WebView.
            return player.isShown() && player.getChildAt(0) instanceof WebView;
        });
    }

    @Test
    public void aCategoryRenamedOnTheServerIsRenamedInTheHomeTabsAfterTheNextSync() throws Exception {
        final View tabs = mainScreen(null).findViewById(R.id.tab_bar);
        assertTrue(texts(tabs, 0).toString(), texts(tabs, 0).contains("Sports"));
        // Category 2 is the one shown as Sports; renaming it on the server changes nothing until a
        // sync.
        app.server.renameCategory(2, "Football");
        // A null callback is enough: the tab bar updates from the synced data by itself.
        FeatureModel.getInstance().syncCategories((CategoryResultCallback) null);
        waitFor(() -> texts(tabs, 0).contains("Football"));
    }

    @Test
    public void theSplashInterviewTakesAGenderAnAgeAndInterestsToTheServer() throws Exception {
        final ExperimentManager interview = ExperimentManager.getInstance();
        // The interview's gender choices come from the server, so the screen is built only after
        // both have arrived.
        waitFor(() -> interview.getGenderItems().size() == 2);
        final SplashInterviewActivity screen = Robolectric.buildActivity(SplashInterviewActivity.class).setup().get();
        click(screen.findViewById(R.id.gender_next));
        // Next with no gender picked stays on the gender page.
        assertTrue(screen.findViewById(R.id.gender_page).isShown());
        assertFalse(screen.findViewById(R.id.age_page).isShown());
        // Gender choice 1, age choice 1, and interests 0 and 3 are sent as female, 18-24, news and
        // technology; the interests are compared as sets because their order may vary.
        click(choice(screen, R.id.gender_grid_view, 1));
        click(screen.findViewById(R.id.gender_next));
        click(choice(screen, R.id.age_grid_view, 1));
        click(screen.findViewById(R.id.age_next));
        click(choice(screen, R.id.interest_grid_view, 0));
        click(choice(screen, R.id.interest_grid_view, 3));
        click(screen.findViewById(R.id.interest_finish));
        // The stub server keeps every interview it receives, so exactly one entry shows the
        // answers arrived.
        waitFor(() -> RestRoutes.current.interviews().size() == 1);
        RestRoutes.Interview stored = RestRoutes.current.interviews().get(0);
        assertEquals("female", stored.gender);
        assertEquals("18-24", stored.age);
        assertEquals(new HashSet<>(Arrays.asList("news", "technology")), new HashSet<>(stored.interests));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
