/*
 * Robolectric tests for the personal screens. Each test first changes server or cache state
 * through FeatureModel, NewsOperation, CommentService or NewsListCache, and waits for the
 * callback. It then opens the screen and polls with waitFor until the screen's asynchronous loads
 * have arrived. Lists wrapped in HeaderViewListAdapter are unwrapped, so counts leave out header
 * and footer rows. Checks read both the adapters and the shared singletons after the screen acts.
 * signIn runs before any call that needs an account.
 */
package com.valrora.baca.activity;

import static com.valrora.baca.TestSupport.click;
import static com.valrora.baca.TestSupport.signIn;
import static com.valrora.baca.TestSupport.texts;
import static com.valrora.baca.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jakarta.baca.R;
import com.valrora.baca.TestSupport;
import com.valrora.baca.item.CategoryItem;
import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.item.HumorCategoryType;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.CommentService;
import com.valrora.baca.model_helper.FeatureModel;
import com.valrora.baca.model_helper.NewsListCache;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.view.tabLayout.BacaRecyclerTabLayout;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The personal area against the stub news server: managing the video categories, the favourites
 * list with its delete mode, and one's own comments.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {
    @Rule
    public final TestSupport app = new TestSupport();

    /**
     * Maps categories to their names in order, so a list compares as a string such as "[Video,
     * Music]" and a change in order fails the assert.
     */
    private static List<String> names(List<CategoryItem> categories) {
        List<String> names = new ArrayList<>();
        for (CategoryItem category : categories) {
            names.add(category.getName());
        }
        return names;
    }

    @Test
    public void anAddedVideoCategoryIsSavedAndATappedOneIsReturned() throws Exception {
        // A one-element array lets the callback lambda set a flag the test thread can poll. A
        // plain local variable could not be assigned from inside the lambda.
        final boolean[] synced = {false};
        // Syncing first makes the video type start with exactly one category, Video.
        FeatureModel.getInstance().syncCategories((success, changed, reloaded, errorCode) -> synced[0] = success);
        waitFor(() -> synced[0]);
        EnumSet<HumorCategoryType> video = EnumSet.of(HumorCategoryType.Video);
        assertEquals("[Video]", names(FeatureModel.getInstance().getMyCategories(video)).toString());

        Intent intent = new Intent().putExtra("key_category_type", HumorCategoryType.Video.getValue());
        ActivityController<CategoryManagerActivity> controller = Robolectric.buildActivity(CategoryManagerActivity.class, intent).setup();
        GridView other = (GridView) controller.get().findViewById(R.id.other_category_grid);
        // Tapping position 0 of the other grid moves that category into mine, so mine grows from
        // one entry to two.
        other.performItemClick(null, 0, 0);
        GridView mine = (GridView) controller.get().findViewById(R.id.my_category_grid);
        assertEquals(2, mine.getAdapter().getCount());

        // Tapping position 1 in mine, the entry just added, finishes the screen with a result
        // whose action is the string "21".
        mine.performItemClick(null, 1, 0);
        assertTrue(controller.get().isFinishing());
        assertEquals("21", shadowOf(controller.get()).getResultIntent().getAction());
        // The saved list is read only after destroy. The test therefore relies on the added
        // category being stored by the time the screen is torn down.
        controller.destroy();
        assertEquals("[Video, Music]", names(FeatureModel.getInstance().getMyCategories(video)).toString());
    }

    @Test
    public void favouritesListShowsAFavouriteUntilItIsDeletedInEditMode() throws Exception {
        signIn("tess");
        final boolean[] saved = {false};
        // News 101 is favourited on the server first, so the list screen has exactly one item to
        // load.
        NewsOperation.setFavorite(101L, true, (newsId, success) -> saved[0] = success);
        waitFor(() -> saved[0]);

        final Activity favorites = Robolectric.buildActivity(FavoriteNewsListActivity.class).setup().get();
        final ListView list = (ListView) favorites.findViewById(R.id.list_view);
        // Unwrapping drops header and footer views from the count. With one favourite the count is
        // 1.
        final ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        waitFor(() -> rows.getCount() == 1);
        assertEquals(101L, ((NewsItem) rows.getItem(0)).getNewsId());

        // The edit icon switches the rows into delete mode. delete_layout only appears once a row
        // has been rebuilt, hence the wait.
        click(favorites.findViewById(R.id.action_bar_edit_icon));
        waitFor(() -> list.findViewById(R.id.delete_layout) != null);
        View delete = list.findViewById(R.id.delete_layout);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        waitFor(() -> rows.getCount() == 0);
        // A favourites page asked for before the delete may land after it: it brings no 101 back.
        waitFor(() -> !NewsListCache.getInstance().isFavoriteSyncing());
        // The check is repeated after syncing has stopped. A count of 0 shows a late page did not
        // bring the deleted item back.
        assertEquals(0, rows.getCount());
    }

    @Test
    public void ownCommentsTabListsAPostedComment() throws Exception {
        signIn("tess");
        final boolean[] done = {false};
        // A null third argument posts a comment on news 102. Only success is recorded by the
        // callback.
        CommentService.sendComment("Mine", 102L, null, (success, code, message) -> done[0] = success);
        waitFor(() -> done[0]);

        final Activity home = Robolectric.buildActivity(UserCommentHomeActivity.class).setup().get();
        assertEquals(2, ((BacaRecyclerTabLayout) home.findViewById(R.id.tab_bar)).getAdapter().getItemCount());
        // list_view exists only once a tab page has been built, so it is looked up again on every
        // poll instead of being held.
        waitFor(() -> home.findViewById(R.id.list_view) != null
                && ((HeaderViewListAdapter) ((ListView) home.findViewById(R.id.list_view)).getAdapter()).getWrappedAdapter().getCount() > 0);
        ListAdapter rows = ((HeaderViewListAdapter) ((ListView) home.findViewById(R.id.list_view)).getAdapter()).getWrappedAdapter();
        // The newest comment is the one just posted, so row 0 holds its text.
        assertEquals("Mine", ((CommentInfo) rows.getItem(0)).getContent());
    }

    @Test
    public void ownCommentsShowTheTitlesOfTheirNews() throws Exception {
        // This account already has comments on the stub server, so nothing needs to be posted
        // first.
        signIn("reader1");
        final Activity home = Robolectric.buildActivity(UserCommentHomeActivity.class).setup().get();
        // More than two child views, headers included, means comment rows have been laid out.
        // texts reads rendered rows, not the adapter.
        waitFor(() -> home.findViewById(R.id.list_view) != null && ((ListView) home.findViewById(R.id.list_view)).getChildCount() > 2);
        // Anna Reader's latest comment is on news 104.
        assertEquals("Heavy rain floods low-lying districts", texts(home.findViewById(R.id.list_view), R.id.comment_news_title).get(0));
    }

    @Test
    public void allTwentyTwoFavouritesShowOnceTheListIsScrolledToItsEnd() throws Exception {
        signIn("tess");
        // Ten of the news are cached by a category list before they are made favourites.
        NewsListCache.getInstance().requestCategoryNews(2L, true, false);
        // Waiting for ten entries makes sure caching has finished before any favourite is set.
        waitFor(() -> NewsListCache.getInstance().getCategoryNews(2L).size() == 10);
        final int[] saved = {0};
        for (long id : new long[]{101, 102, 103, 104, 105, 201, 202, 203, 204, 205, 206, 207, 208, 209, 210, 211, 212, 213, 301, 302, 401, 501}) {
            // The counter grows on every callback, success or not, so the wait below counts
            // replies, not successes.
            NewsOperation.setFavorite(id, true, (newsId, success) -> saved[0]++);
        }
        waitFor(() -> saved[0] == 22);

        // visible() attaches the window so the list can lay out and scroll, which any further
        // loading here depends on.
        final Activity favorites = Robolectric.buildActivity(FavoriteNewsListActivity.class).setup().visible().get();
        final ListView list = (ListView) favorites.findViewById(R.id.list_view);
        final ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Waits for the first load and its sync to finish, so scrolling starts from a settled
        // list.
        waitFor(() -> rows.getCount() > 0 && !NewsListCache.getInstance().isFavoriteSyncing());
        // Twenty scrolls of 400 pixels, 8,000 in all, are meant to reach the end of the list. The
        // wait then expects all 22 favourites.
        for (int i = 0; i < 20; i++) {
            list.scrollListBy(400);
        }
        waitFor(() -> rows.getCount() == 22);
    }
}
