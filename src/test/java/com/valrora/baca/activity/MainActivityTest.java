/*
 * Robolectric tests that start the main activity with different intents and then read what it did
 * from its shadow: the next started intent, the app's broadcasts, the last permission request or
 * the dialogs shown. Each test builds a new activity with start or an ActivityController.
 * Preferences written by one start are seen by the next start in the same test. The shortcut,
 * location and feedback tests depend on this to check the second and later starts.
 */
package com.valrora.baca.activity;

import static com.valrora.baca.TestSupport.click;
import static com.valrora.baca.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.jakarta.baca.R;
import com.valrora.baca.TestSupport;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.util.DateUtil;
import com.valrora.baca.view.FeedBackDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the main screen does when it starts: it routes pushes and links to their screens, makes the
 * launcher shortcut, asks for the location and for feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final TestSupport app = new TestSupport();

    /**
     * setup() runs create, start, resume and visible, so the returned activity has already handled
     * its intent. A null intent lets Robolectric supply a default one.
     */
    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void pushesAndLinksOpenTheirScreens() throws Exception {
        // Granted, so that the location request starts no screen before the routed one.
        shadowOf(BacaApp.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Kept in a variable so the same string goes into the banner push and is compared with the
        // key_url extra.
        String banner = "http://baca.co.id/promo";
        // Each row holds the incoming intent, the activity class expected to start, the extra key
        // to check (null skips the check) and that extra's expected value. Push rows use the
        // intent saved inside the PendingIntent, so the activity receives what the notification
        // would deliver.
        Object[][] cases = {
                {shadowOf(MainActivity.createNewsPendingIntent(104, ItemType.Article.getTypeId(), "p", 1)).getSavedIntent(),
                        NewsDetailActivity.class, "key_news_id", 104L},
                {shadowOf(MainActivity.createNewsPendingIntent(103, ItemType.ImageGallery.getTypeId(), "p", 1)).getSavedIntent(),
                        ImageNewsDetailActivity.class, "key_news_id", 103L},
                {shadowOf(MainActivity.createBannerPendingIntent(banner)).getSavedIntent(), BannerWebViewActivity.class, "key_url", banner},
                {shadowOf(MainActivity.createReplyPendingIntent(8)).getSavedIntent(), UserCommentHomeActivity.class, null, null},
                {new Intent(Intent.ACTION_VIEW, Uri.parse("http://baca.co.id/viewnews?id=105")), NewsDetailActivity.class, "key_news_id", 105L},
                {new Intent(Intent.ACTION_VIEW, Uri.parse("http://baca.co.id/102")), NewsDetailActivity.class, "key_news_id", 102L},
        };
        for (Object[] route : cases) {
            final MainActivity main = start((Intent) route[0]);
            // Routing may finish after setup returns, so the test polls until something has been
            // started. peek leaves the intent queued for the get on the next line.
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            if (route[2] != null) {
                // Expected ids are boxed Longs, so the extra must be a Long too. For example, an
                // id stored as the int 104 would not equal 104L and this assert would fail.
                assertEquals(route[3], next.getExtras().get((String) route[2]));
            }
        }
    }

    @Test
    public void aViewLinkWithoutAnIdOpensNothing() {
        // Same grant as in the routing test, so nothing but link routing can start a screen here.
        shadowOf(BacaApp.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // One link has no query at all, and the other has an id key with no value. Neither may
        // start a screen.
        for (String link : new String[]{"http://baca.co.id/viewnews", "http://baca.co.id/viewnews?id"}) {
            MainActivity main = start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            // Idling the main looper runs any posted routing work before the check, instead of
            // polling for a start that must never come.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void aRecreatedMainScreenDoesNotOpenItsPushAgain() throws Exception {
        shadowOf(BacaApp.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent push = shadowOf(MainActivity.createNewsPendingIntent(104, ItemType.Article.getTypeId(), "p", 1)).getSavedIntent();
        // The controller is kept, not just the activity, because recreate() is called on it later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, push).setup();
        waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        // Clearing the first routed start means anything found after recreate came from the
        // rebuilt instance.
        shadowOf(main.get()).clearNextStartedActivities();
        // recreate() rebuilds the activity with the same launch intent. The test expects the push
        // to be routed only once across both instances.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void theLauncherShortcutIsMadeOnTheFirstStartOnly() {
        // Two starts in one test share the app's stored preferences, so the second start sees that
        // the shortcut was already made.
        start(null);
        start(null);
        List<Intent> shortcuts = new ArrayList<>();
        // Only broadcasts with the launcher's install-shortcut action are kept. Anything else sent
        // during start is ignored.
        for (Intent sent : shadowOf(BacaApp.getApplication()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction())) {
                shortcuts.add(sent);
            }
        }
        // One broadcast, not two, shows the second start skipped the shortcut.
        assertEquals(1, shortcuts.size());
        // The shortcut's target intent points at LauncherActivity, not MainActivity.
        Intent target = shortcuts.get(0).getParcelableExtra("android.intent.extra.shortcut.INTENT");
        assertEquals(LauncherActivity.class.getName(), target.getComponent().getClassName());
    }

    @Test
    public void theLocationIsAskedForOnAStartAndAgainThreeDaysLater() {
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(start(null)).getLastRequestedPermission().requestedPermissions[0]);
        // A second start straight away requests nothing, because the stored request time is still
        // recent.
        assertNull(shadowOf(start(null)).getLastRequestedPermission());
        AppPreferences prefs = AppPreferences.getInstance();
        // Moving the stored time back by three days (259,200,000 ms) makes the next start ask
        // again, so a gap of three days is enough for a new request.
        prefs.setLastShowLocationPermissionTime(prefs.getLastShowLocationPermissionTime() - TimeUnit.DAYS.toMillis(3));
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(start(null)).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void feedbackIsAskedForOnTheThirdDayOfUseAndOpensTheForm() {
        // Rate history is a comma-separated list of day numbers. With today-5 and today-2 already
        // stored, today's start is the third distinct day of use.
        long today = DateUtil.toDayNumber(System.currentTimeMillis());
        AppPreferences.getInstance().setRateHistory((today - 5) + "," + (today - 2));
        MainActivity main = start(null);
        Dialog feedback = null;
        // Keeps the last FeedBackDialog among all shown dialogs and skips any others. If none was
        // shown, feedback stays null and the next line fails.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            feedback = shown instanceof FeedBackDialog ? shown : feedback;
        }
        assertTrue(feedback.isShowing());
        // Clears earlier starts so the next started activity is the one opened by the OK tap.
        shadowOf(main).clearNextStartedActivities();
        click(feedback.findViewById(R.id.feedback_ok));
        assertEquals(FeedBackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
