package com.valrora.baca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jakarta.baca.BuildConfig;
import com.jakarta.baca.R;
import com.valrora.baca.fragment.GuideFragment;
import com.valrora.baca.model.AppPreferences;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The start path against the stub news server: the launcher leads to the guide on the first run and
 * to the main screen later, which lists the home category's news.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        for (String name : new String[]{"com.valrora.baca.model.AppPreferences", "com.valrora.baca.model_helper.AccountHelper",
                "com.valrora.baca.model_helper.NewsListCache", "com.valrora.baca.model_helper.FeatureModel"}) {
            Field instance = Class.forName(name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        server = NewsServer.start(URI.create(BuildConfig.API_BASE_URL).getPort());
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Runs the main looper in steps of 10 ms of clock time. The pull-to-refresh frame's scroller
     * reposts itself with no delay until its clock time is up, so idling alone would never end.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            for (int n = 0; n < 200 && !looper.isIdle(); n++) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            Thread.sleep(2);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void collectTexts(View view, int id, List<String> out) {
        if (view.getId() == id && view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    @Test
    public void firstStartShowsTheGuideWhoseSkipOpensTheMainScreen() throws Exception {
        final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(() -> launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_container_for_activity) instanceof GuideFragment);
        assertTrue(AppPreferences.getInstance().isGuideHasShow());

        launcher.findViewById(R.id.skip).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void laterStartOpensTheMainScreenListingTheHomeNews() throws Exception {
        AppPreferences.getInstance().setGuideHasShow(true);
        AppPreferences.getInstance().setNeedShowSplashInterview(false);
        final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> {
            ListView list = (ListView) main.findViewById(R.id.news_list);
            return list != null && list.getChildCount() > 0;
        });
        List<String> tabs = new ArrayList<>();
        collectTexts(main.findViewById(R.id.bottom_bar), R.id.bottom_bar_item_tv, tabs);
        assertEquals("Home", tabs.get(0));
        List<String> titles = new ArrayList<>();
        collectTexts(main.findViewById(R.id.news_list), R.id.news_title, titles);
        assertTrue(titles.toString(), titles.contains("City opens new riverside park"));

        // The personal tab replaces the list with the account page, logged out here.
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.bottom_bar);
        bar.getChildAt(tabs.indexOf("Me")).performClick();
        waitFor(() -> {
            View login = main.findViewById(R.id.login);
            return login != null && login.isShown();
        });
        assertEquals("Log in", ((TextView) main.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void startFromAnAdvertisementLinkOpensTheMainScreenOnThatNews() throws Exception {
        AppPreferences.getInstance().setGuideHasShow(true);
        Bundle appLink = new Bundle();
        appLink.putString("target_url", "baca://advertisement/news/101");
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("al_applink_data", appLink);
        final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101L, next.getLongExtra("key_facebook_deeplink_news_id", -1));
    }
}
