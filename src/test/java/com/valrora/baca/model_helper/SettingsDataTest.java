/*
 * Checks when FeedbackHelper asks for feedback, using the rate and ignore histories kept in
 * AppPreferences as comma-separated day numbers. Also checks that AppLaunchManager's update check
 * reports the server's newer version record.
 */
package com.valrora.baca.model_helper;

import static com.valrora.baca.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jakarta.baca.BuildConfig;
import com.valrora.baca.TestSupport;
import com.valrora.baca.model.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * When feedback is asked for, and the update check against the stub news server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDataTest {
    @Rule
    public final TestSupport app = new TestSupport();

    @Test
    public void feedbackIsNotAskedForBeforeTheThirdDayOfUseNorTwiceInAWeek() {
        AppPreferences prefs = AppPreferences.getInstance();
        long today = com.valrora.baca.util.DateUtil.toDayNumber(System.currentTimeMillis());
        // Only one day of use so far, five days ago, so feedback is not asked for.
        prefs.setRateHistory((today - 5) + "");
        assertFalse(FeedbackHelper.getInstance().shouldShowFeedback());
        // The third day of use, six days after it was last asked for.
        prefs.setRateHistory((today - 5) + "," + (today - 2));
        // Last asked six days ago, which is inside the week, so there is still no prompt; at seven
        // days (today - 7) the prompt is shown.
        prefs.setRateIgnoreHistory((today - 6) + "");
        assertFalse(FeedbackHelper.getInstance().shouldShowFeedback());
        prefs.setRateIgnoreHistory((today - 7) + "");
        assertTrue(FeedbackHelper.getInstance().shouldShowFeedback());
    }

    @Test
    public void theUpdateCheckSeesTheNewerVersionRecord() throws Exception {
        AppLaunchManager launch = AppLaunchManager.getInstance();
        boolean[][] result = {null};
        // The callback is set only after the check has started, so the result must still reach a
        // callback registered late.
        launch.checkUpdate(null, true);
        launch.setCheckUpdateCallback((ok, newer) -> result[0] = new boolean[]{ok, newer});
        waitFor(() -> result[0] != null);
        assertTrue(result[0][0]);
        assertTrue(result[0][1]);
        assertEquals("1.1", launch.getUpdateRecord().VersionName);
        // "Newer" holds because the record's version code is greater than the build's own
        // VERSION_CODE.
        assertTrue(launch.getUpdateRecord().VersionCode > BuildConfig.VERSION_CODE);
    }
}
