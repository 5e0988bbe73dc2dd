/*
 * Robolectric tests of the comment and account screens against the stub server, sharing
 * TestSupport's fresh state. Helpers open the activity a click started, checking its class, and
 * read list contents through the adapter under the header and footer wrapper. commentsOf104 builds
 * the comment list for news 104 and waits until its known reply row is shown. Each test then
 * drives clicks through TestSupport.click so tasks a click posts have run before the assertions.
 */
package com.valrora.baca.activity;

import static com.valrora.baca.TestSupport.click;
import static com.valrora.baca.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.TestSupport;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.model_helper.AccountHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Comments and the account against the stub news server: a signed-out reader who writes a comment
 * is sent to sign in, then posts it and finds it in the news item's list; a comment's actions like
 * it or reply to it; an avatar opens that user's comments; logging out drops the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentAndAccountScreensTest {
    @Rule
    public final TestSupport app = new TestSupport();

    private static ListAdapter rows(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        // The list carries header and footer rows, so its adapter is a HeaderViewListAdapter; the
        // wrapped adapter counts and returns comments only.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The started intent must name the expected activity before it is built, so a wrong
        // navigation fails here.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The comment list of news 104, newest first: its top row is FACEBOOK_reader2's reply. */
    private static NewsCommentListActivity commentsOf104() throws InterruptedException {
        final NewsCommentListActivity list = Robolectric.buildActivity(NewsCommentListActivity.class,
                new Intent().putExtra("key_news_id", 104L)).setup().get();
        // Waiting on a specific comment's text, not just on a row count, makes sure the server's
        // answer has been bound into rows.
        waitFor(() -> TestSupport.texts(list.findViewById(R.id.list_view), R.id.comment_content).contains("Thanks, we moved to my sister's."));
        return list;
    }

    /** The row of the first comment the list shows. */
    private static View topRow(ListView rows) {
        // findViewById returns the first match in the tree, which is the first shown row's
        // content; climbing parents stops at the list's direct child, the whole row.
        View row = rows.findViewById(R.id.comment_content);
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void signedOutWriterSignsInPostsAndFindsTheCommentInTheList() throws Exception {
        Intent listIntent = new Intent().putExtra("key_news_id", 101L);
        final NewsCommentListActivity list = Robolectric.buildActivity(NewsCommentListActivity.class, listIntent).setup().get();
        waitFor(() -> rows(list).getCount() > 0);
        // The count is taken before posting, so the new comment shows as exactly one more row.
        final int before = rows(list).getCount();

        click(list.findViewById(R.id.write_comment));
        final BottomWriteCommentActivity writer = open(list, BottomWriteCommentActivity.class);
        click(writer.findViewById(R.id.submit));
        // A blank comment brings up a warning dialog and starts no activity.
        assertTrue("empty text is refused with a warning", ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(writer).getNextStartedActivity());
        ((EditText) writer.findViewById(R.id.content)).setText("A park at last");
        click(writer.findViewById(R.id.submit));

        // Submitting while signed out opens the login screen; the writer stays open underneath and
        // is used again below.
        final LoginActivity login = open(writer, LoginActivity.class);
        click(login.findViewById(R.id.login_google));
        // Pressing the login button with an empty name leaves the screen open.
        assertFalse("a blank name signs nobody in", login.isFinishing());
        ((EditText) login.findViewById(R.id.login_name)).setText("Tess");
        click(login.findViewById(R.id.login_google));
        waitFor(login::isFinishing);
        assertTrue(AccountHelper.getInstance().getAccount().isLoggedIn());
        assertEquals("Tess", AccountHelper.getInstance().getAccount().getName());

        // The second submit, now signed in, posts the comment; the writer finishing and the list
        // growing by one are awaited separately.
        click(writer.findViewById(R.id.submit));
        waitFor(writer::isFinishing);
        waitFor(() -> rows(list).getCount() == before + 1);
        boolean found = false;
        for (int i = 0; i < rows(list).getCount(); i++) {
            found |= "A park at last".equals(((CommentInfo) rows(list).getItem(i)).getContent());
        }
        assertTrue(found);
    }

    @Test
    public void logOutFromTheMeTabDropsTheSignIn() throws Exception {
        TestSupport.signIn("tess");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 3 of the bottom bar is the personal tab, which holds the logout button.
        click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(3));
        click(main.findViewById(R.id.logout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.yes));
        // idle() runs everything posted by confirming, so the sign-out and the dialog closing are
        // both done before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AccountHelper.getInstance().getAccount().isLoggedIn());
        assertFalse(dialog.isShowing());
        assertTrue(main.findViewById(R.id.logout).isEnabled());
    }

    @Test
    public void aLikedCommentShowsItsNewCount() throws Exception {
        TestSupport.signIn("tess");
        ListView rows = (ListView) commentsOf104().findViewById(R.id.list_view);
        final TextView likes = (TextView) rows.findViewById(R.id.comment_like_count);
        // The top comment starts with one like; liking it from the row's action popup must show 2.
        assertEquals("1", likes.getText().toString());
        click(topRow(rows));
        shadowOf(BacaApp.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.comment_action_like).performClick();
        // Signing in first is needed for the like to be accepted; the count is awaited because the
        // server call runs off the main thread.
        waitFor(() -> "2".equals(likes.getText().toString()));
    }

    @Test
    public void replyInACommentsActionsOpensTheWriterReplyingToIt() throws Exception {
        NewsCommentListActivity list = commentsOf104();
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        click(topRow(rows));
        // Tapping a row opens a popup of actions, and its reply action starts the writer with the
        // comment and news id in its intent.
        click(shadowOf(BacaApp.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.comment_action_reply));
        WriteCommentActivity writer = open(list, WriteCommentActivity.class);
        assertEquals("Thanks, we moved to my sister's.", ((CommentInfo) writer.getIntent().getParcelableExtra("key_comment_info")).getContent());
        assertEquals(104L, writer.getIntent().getLongExtra("key_news_id", -1));
        // The writer's title reads Reply when it is answering a comment.
        assertEquals("Reply", ((TextView) writer.findViewById(R.id.action_bar_title)).getText().toString());
    }

    @Test
    public void anotherUsersAvatarOpensTheirComments() throws Exception {
        NewsCommentListActivity list = commentsOf104();
        // The first avatar in the list belongs to the newest comment's author.
        click(list.findViewById(R.id.list_view).findViewById(R.id.comment_avatar));
        final OthersCommentHomeActivity others = open(list, OthersCommentHomeActivity.class);
        // That author has three comments on the stub server, and the others' list must show
        // exactly those.
        waitFor(() -> others.findViewById(R.id.list_view) != null && rows(others).getCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals("FACEBOOK_reader2", ((CommentInfo) rows(others).getItem(i)).getUserId());
        }
    }
}
