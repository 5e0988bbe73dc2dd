package com.valrora.baca.model_helper;

import static com.valrora.baca.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jakarta.baca.BuildConfig;
import com.valrora.baca.TestSupport;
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
 * When feedback is asked for, and the update check and the interview against the stub news server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDataTest {
    @Rule
    public final TestSupport app = new TestSupport();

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
