/*
 * Robolectric tests for the native video player activity, fed by news items loaded into the shared
 * NewsListCache from the stub news server. Each test first fetches an item through the cache and
 * waits for the callback's success flag, because the player looks its item up there. It then
 * launches through YoutubeNativePlayerActivity.Launcher from a plain host activity, takes the
 * intent that call started, and builds the player from it. The tests check that a video item plays
 * in a WebView and a non-video item closes the player. They also check that the server records the
 * open, close and play-time events.
 */
package com.valrora.baca.activity;

import static com.valrora.baca.TestSupport.waitFor;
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

import com.jakarta.baca.R;
import com.valrora.baca.TestSupport;
import com.valrora.baca.model_helper.NewsFetchCallback;
import com.valrora.baca.model_helper.NewsListCache;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import newsserver.RestRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The other version's native video player, joined to the main version's news cache: it opens for a
 * video news item from the stub server and, with the YouTube stand-in, plays it in its web player.
 */
@RunWith(RobolectricTestRunner.class)
public class YoutubeNativePlayerActivityTest {
    @Rule
    public final TestSupport app = new TestSupport();

    /** The events on the stub server whose label matches the regex. */
    private static List<Map<String, Object>> tracked(String regex) {
        // String.matches needs the whole label to fit the regex, not just part of it, so callers
        // that want a longer label append patterns such as \\|start:.* to the quoted prefix.
        return RestRoutes.current.events().stream().filter(e -> ((String) e.get("Label")).matches(regex)).collect(Collectors.toList());
    }

    /**
     * Builds the player the way the app does: Launcher.start only records an intent on the host,
     * which is read back and run through the full create-to-resume setup. Idling the main looper
     * afterwards runs work the player posted during setup, so callers see its settled state.
     */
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
        // The cast gives the lambda its target type; the flag is set only when the fetch reports
        // success, so a failed fetch makes the wait below time out.
        cache.fetchNews(501, 0, "", 0, (NewsFetchCallback) (id, success, news, code) -> loaded[0] = success);
        // The player reads item 501 from the cache, so it must be opened only after this fetch has
        // finished.
        waitFor(() -> loaded[0]);

        YoutubeNativePlayerActivity player = open(501);
        assertFalse(player.isFinishing());
        // A single video item gives a one-page counter, shown as "1/1".
        assertEquals("1/1", ((TextView) player.findViewById(R.id._tv_page_count)).getText().toString());
        WebView web = (WebView) ((ViewGroup) player.findViewById(R.id._video_view_container)).getChildAt(0);
        // The first child of the video container is the web player; its last loaded url must be
        // the cached item's video url.
        assertEquals(cache.getNews(501, false).getVideo().getUrl(), shadowOf(web).getLastLoadedUrl());
        // Playing marks the cached item as read, which happens after setup, so this waits rather
        // than asserts.
        waitFor(() -> cache.getNews(501, false).hasRead());
    }

    @Test
    public void closesForANewsItemThatIsNoVideo() throws Exception {
        NewsListCache cache = NewsListCache.getInstance();
        boolean[] loaded = {false};
        cache.fetchNews(101, 0, "", 0, (NewsFetchCallback) (id, success, news, code) -> loaded[0] = success);
        waitFor(() -> loaded[0]);

        // Item 101 is not a video, so the player finishes itself during setup.
        assertTrue(open(101).isFinishing());
    }

    @Test
    public void reportsTheOpenThePlayTimeAndTheCloseByBack() throws Exception {
        boolean[] loaded = {false};
        NewsListCache.getInstance().fetchNews(501, 0, "", 0, (NewsFetchCallback) (id, success, news, code) -> loaded[0] = success);
        waitFor(() -> loaded[0]);
        Activity from = Robolectric.setupActivity(Activity.class);
        // The last five arguments appear in the event label: "page" as page, 3 as index, "feed" as
        // tag, "home" as from, "g1" as guid.
        YoutubeNativePlayerActivity.Launcher.start(from, 501, 0, false, "page", 3, "feed", "home", "g1");
        ActivityController<YoutubeNativePlayerActivity> player =
                Robolectric.buildActivity(YoutubeNativePlayerActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        // One second of play gives a time of at least 1000 ms, which the four-digit ms pattern
        // below relies on.
        Thread.sleep(1000);
        player.get().onBackPressed();
        // Driving the lifecycle through destroy is what sends the play-time event.
        player.pause().stop().destroy();

        // Pattern.quote makes the pipes in the label literal instead of regex alternation.
        String open = Pattern.quote("news:501|page:page|index:3|tag:feed|from:home|guid:g1");
        waitFor(() -> tracked(open).size() == 1);
        // The close event extends the open label with a numeric start, stopped:0 and close:back;
        // exactly one must exist.
        waitFor(() -> tracked(open + "\\|start:\\d+\\|stopped:0\\|close:back").size() == 1);
        // The play time is reported at the stop in onDestroy, after the close: at least the second played.
        double closed = (Double) tracked(open + "\\|start:.*").get(0).get("Time");
        // ms:\d{4,} matches 1000 or more, for example ms:1012; requiring a Time at or after the
        // close event's Time ties the play report to the stop that follows the close.
        waitFor(() -> tracked("ms:\\d{4,}").stream().anyMatch(e -> (Double) e.get("Time") >= closed));
    }
}
