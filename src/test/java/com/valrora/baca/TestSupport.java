/*
 * A JUnit rule and static helpers shared by the Robolectric tests. Before each test it clears the
 * app's cached singletons, warms up the play-services version check, and starts the stub news
 * server; after the test it stops the server. The helpers drive the main looper by hand, because
 * some views keep reposting work. waitFor moves the fake clock and the real clock until a
 * condition holds, click runs pending tasks around a click, and texts gathers the visible strings
 * of a view tree. signIn goes through the account helper's login and waits on its callback.
 */
package com.valrora.baca;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.jakarta.baca.BuildConfig;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.cache.NewsDatabase;
import com.valrora.baca.item.AccountPlatform;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.BannerModel;
import com.valrora.baca.model_helper.ExperimentManager;
import com.valrora.baca.model_helper.FeatureModel;
import com.valrora.baca.model_helper.FeedbackHelper;
import com.valrora.baca.model_helper.NativeAdCache;
import com.valrora.baca.model_helper.NewsListCache;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.model_helper.TrendingDataManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * What the tests share. As a rule ({@code @Rule public final TestSupport app = new TestSupport();})
 * it gives each test fresh app state and the stub news server on BuildConfig.API_BASE_URL's port.
 */
public final class TestSupport extends ExternalResource {
    /** The app's lazy singletons: each keeps the application of the test that made it. */
    private static final Class<?>[] SINGLETONS = {AppPreferences.class, AccountHelper.class, NewsListCache.class,
            FeatureModel.class, TrendingDataManager.class, TextStyleHelper.class, BannerModel.class, FeedbackHelper.class,
            ExperimentManager.class, NativeAdCache.class, NewsDatabase.class};

    /**
     * Kept public so a test can change the server's data mid-test, as the category rename test
     * does.
     */
    public NewsServer server;

    @Override
    protected void before() throws Throwable {
        // Reset comes first so nothing in the steps below sees a singleton that still holds an
        // earlier test's application.
        reset();
        // Google Mobile Ads reads the play-services version from the manifest once per JVM; an ad
        // thread left from an earlier test could read it from a torn-down app and keep 0.
        GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(BacaApp.getApplication());
        // The server listens on the port of the app's own API base URL, so the app's requests
        // reach it without any change to the app.
        server = NewsServer.start(URI.create(BuildConfig.API_BASE_URL).getPort());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Drops the singletons, so the next use makes them anew for this test's application, and turns
     * ButterKnife's click debounce back on (one static flag, which a click in an earlier test can
     * leave off).
     */
    public static void reset() throws ReflectiveOperationException {
        for (Class<?> type : SINGLETONS) {
            for (Field field : type.getDeclaredFields()) {
                // A static field whose type is the class itself is taken as that class's cached
                // instance; setting it to null makes the next getInstance() build a new one.
                if (field.getType() == type && Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The flag is set to true by reflection, because it is private and static inside the
        // library class.
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper's tasks that are due now (idle() would never end while a scroller runs). */
    private static void runDueTasks() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The 1000-task cap stops the loop if tasks keep reposting themselves, so one call always
        // returns.
        for (int n = 0; n < 1000 && !looper.isIdle(); n++) {
            looper.runOneTask();
        }
    }

    /**
     * Runs the main looper in steps of 10 ms of clock time until the condition holds. The
     * pull-to-refresh frame's scroller reposts itself with no delay until its clock time is up, so
     * idling alone would never end.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 3000 steps of 10 ms move the fake clock through 30 seconds. Each step also sleeps
        // 2 ms of real time so background threads can post their results.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            runDueTasks();
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            Thread.sleep(2);
        }
        // A slow machine may still be busy on a worker thread: give it real time too.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            runDueTasks();
            Thread.sleep(10);
        }
        // If the condition never holds within both limits, the test fails here and not later on a
        // confusing assertion.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Runs what is due (a popup just shown gets attached), clicks, then runs what the click posted,
     * ButterKnife's debounce reset among it.
     */
    public static void click(View view) {
        runDueTasks();
        view.performClick();
        runDueTasks();
    }

    /** Signs in through the account's login, as the user with the given id, named Tess. */
    public static void signIn(String userId) throws InterruptedException {
        AccountHelper helper = AccountHelper.getInstance();
        // A one-element array lets the lambda record the callback's result, since a lambda can
        // only capture effectively final locals.
        boolean[] done = {false};
        helper.login(helper.getAccount().withLogin(AccountPlatform.GOOGLE, userId, "Tess", null, null),
                (success, message) -> done[0] = success);
        waitFor(() -> done[0]);
    }

    /** The shown texts of the views with the given id (0: all) in the tree under root. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // A view counts if it is a shown TextView and either id is 0 or its id matches. Children
        // are searched depth first in child order, so the list follows the order on screen.
        if ((id == 0 || root.getId() == id) && root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }
}
