package com.valrora.baca.model_helper;

import static com.valrora.baca.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.jakarta.baca.BuildConfig;
import com.valrora.baca.TestSupport;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.InterviewOption;
import com.valrora.baca.model.AppPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import newsserver.RestRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings, feedback, notices, the update check and the interview against the stub news server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDataTest {
    @Rule
    public final TestSupport app = new TestSupport();

    @Test
    public void feedbackIsStoredByTheServerAndIsNotAskedForAgain() throws Exception {
        int[] result = {0};
        TextStyleHelper.getInstance().submitFeedback("Videos stutter", "me@mail.test", true,
                (ok, code) -> result[0] = ok ? 1 : -1);
        waitFor(() -> result[0] != 0);
        assertEquals(1, result[0]);
        List<RestRoutes.Feedback> stored = RestRoutes.current.feedbacks();
        assertEquals(1, stored.size());
        assertEquals("Videos stutter", stored.get(0).content);
        assertTrue(stored.get(0).fromSettings);
        waitFor(() -> AppPreferences.getInstance().isRateIsDone());
        assertFalse(FeedbackHelper.getInstance().shouldShowFeedback());
    }

    @Test
    public void feedbackIsAskedForOnTheThirdDayOfUseAndThenNotForAWeek() {
        AppPreferences prefs = AppPreferences.getInstance();
        long today = com.valrora.baca.util.DateUtil.toDayNumber(System.currentTimeMillis());
        prefs.setRateHistory((today - 5) + "");
        assertFalse(FeedbackHelper.getInstance().shouldShowFeedback());
        prefs.setRateHistory((today - 5) + "," + (today - 2));
        assertTrue(FeedbackHelper.getInstance().shouldShowFeedback());
        assertFalse(FeedbackHelper.getInstance().shouldShowFeedback());
    }

    @Test
    public void aNotificationToggleReachesThePreferencesFile() throws Exception {
        TextStyleHelper settings = TextStyleHelper.getInstance();
        assertTrue(settings.isReplyNotificationEnabled());
        int[] heard = {0};
        SettingsListener listener = () -> heard[0]++;
        settings.addListener(listener);
        settings.setReplyNotificationEnabled(false);
        settings.removeListener(listener);
        assertEquals(1, heard[0]);
        SharedPreferences file = BacaApp.getApplication().getSharedPreferences("global_data", Context.MODE_PRIVATE);
        waitFor(() -> !file.getBoolean("key_comment_notification_is_show", true));
        TestSupport.reset();
        assertFalse(TextStyleHelper.getInstance().isReplyNotificationEnabled());
        assertTrue(TextStyleHelper.getInstance().isNotificationEnabled());
    }

    @Test
    public void noticesAreNewUntilMarkedRead() throws Exception {
        BannerModel banners = BannerModel.getInstance();
        boolean[] loaded = {false};
        banners.loadNotices(() -> loaded[0] = true);
        waitFor(() -> loaded[0]);
        assertEquals(2, banners.getNotices().size());
        assertTrue(banners.hasNewNotice());
        banners.markNoticeRead();
        assertFalse(banners.hasNewNotice());
        assertEquals(banners.getNotices().get(0).CreatedAt, AppPreferences.getInstance().getReadMessageTime());
    }

    @Test
    public void theUpdateCheckSeesTheNewerVersionRecord() throws Exception {
        AppLaunchManager launch = AppLaunchManager.getInstance();
        boolean[][] result = {null};
        launch.checkUpdate(null, true);
        launch.setCheckUpdateCallback((ok, newer) -> result[0] = new boolean[]{ok, newer});
        waitFor(() -> result[0] != null);
        assertTrue(result[0][0]);
        assertTrue(result[0][1]);
        assertEquals("1.1", launch.getUpdateRecord().VersionName);
        assertTrue(launch.getUpdateRecord().VersionCode > BuildConfig.VERSION_CODE);
    }

    @Test
    public void theInterviewAnswersReachTheServer() throws Exception {
        ExperimentManager interview = ExperimentManager.getInstance();
        interview.loadInterview(null);
        waitFor(() -> interview.getGenderItems().size() == 2);
        List<InterviewOption> ages = interview.getAgeItems("female");
        List<InterviewOption> interests = interview.getInterestItems();
        interview.submitInterview("female", ages.get(1).getId(),
                new HashSet<>(Arrays.asList(interests.get(0).getId(), interests.get(3).getId())),
                interview.isInterestGridMode(), false);
        assertFalse(AppPreferences.getInstance().isNeedShowSplashInterview());
        assertTrue(interview.isPending());
        waitFor(() -> RestRoutes.current.interviews().size() == 1);
        RestRoutes.Interview stored = RestRoutes.current.interviews().get(0);
        assertEquals("female", stored.gender);
        assertEquals("18-24", stored.age);
        assertEquals(new HashSet<>(Arrays.asList("news", "technology")), new HashSet<>(stored.interests));
        assertTrue(stored.gridMode);
    }
}
