package com.valrora.baca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jakarta.baca.BuildConfig;
import com.jakarta.baca.R;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.NewsFetchCallback;
import com.valrora.baca.model_helper.NewsListCache;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;

import newsserver.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The other version's native video player, joined to the main version's news cache: it opens for a
 * video news item from the stub server and, with the YouTube stand-in, plays it in its web player.
 */
@RunWith(RobolectricTestRunner.class)
public class YoutubeNativePlayerActivityTest {
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        for (Class<?> type : new Class<?>[]{AppPreferences.class, AccountHelper.class, NewsListCache.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        server = NewsServer.start(URI.create(BuildConfig.API_BASE_URL).getPort());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private YoutubeNativePlayerActivity open(long newsId) {
        Activity from = Robolectric.setupActivity(Activity.class);
        YoutubeNativePlayerActivity.Launcher.start(from, newsId, 0, true, "page", 0, "", "test", "guid");
        Intent intent = shadowOf(from).getNextStartedActivity();
        YoutubeNativePlayerActivity player = Robolectric.buildActivity(YoutubeNativePlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void opensAVideoNewsItemAndPlaysItsVideo() throws Exception {
        NewsListCache cache = NewsListCache.getInstance();
        boolean[] loaded = {false};
        cache.fetchNews(501, 0, "", 0, (NewsFetchCallback) (id, success, news, code) -> loaded[0] = success);
        idleUntil(() -> loaded[0]);
        assertTrue(loaded[0]);

        YoutubeNativePlayerActivity player = open(501);
        assertFalse(player.isFinishing());
        assertEquals("1/1", ((TextView) player.findViewById(R.id._tv_page_count)).getText().toString());
        WebView web = (WebView) ((ViewGroup) player.findViewById(R.id._video_view_container)).getChildAt(0);
        assertEquals(cache.getNews(501, false).getVideo().getUrl(), shadowOf(web).getLastLoadedUrl());
        idleUntil(() -> cache.getNews(501, false).hasRead());
        assertTrue(cache.getNews(501, false).hasRead());
    }

    @Test
    public void closesForANewsItemThatIsNoVideo() throws Exception {
        NewsListCache cache = NewsListCache.getInstance();
        boolean[] loaded = {false};
        cache.fetchNews(101, 0, "", 0, (NewsFetchCallback) (id, success, news, code) -> loaded[0] = success);
        idleUntil(() -> loaded[0]);

        assertTrue(open(101).isFinishing());
    }
}
