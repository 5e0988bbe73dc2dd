/*
 * Robolectric tests that drive the settings screen and the screens it leads to by clicking views,
 * then check both the UI and what was stored or sent. Results are read from TextStyleHelper, from
 * the feedbacks the stub server recorded through RestRoutes.current, and from new SettingActivity
 * instances. Those new instances must reload saved state rather than reuse earlier views.
 * Asynchronous work is awaited with waitFor or by advancing the main looper.
 */
package com.valrora.baca.activity;

import static com.valrora.baca.TestSupport.click;
import static com.valrora.baca.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jakarta.baca.R;
import com.valrora.baca.TestSupport;
import com.valrora.baca.model_helper.BannerModel;
import com.valrora.baca.model_helper.TextStyleHelper;

import java.time.Duration;

import newsserver.RestRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings, feedback and notices against the stub news server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    @Rule
    public final TestSupport app = new TestSupport();

    @Test
    public void pickedFontSizeIsKeptAndRestartsTheMainScreen() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.font_size_container));
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView sizes = (ListView) picker.findViewById(R.id.wheel_list);
        // performItemClick only fires the item listener, so no row view is needed. Picking
        // position 2 and confirming gives the stored 16 and the "Large" label asserted below.
        sizes.performItemClick(null, 2, 2);
        click(picker.findViewById(R.id.wheel_confirm));

        assertEquals(16, TextStyleHelper.getInstance().getFontSize());
        assertEquals("Large", ((TextView) setting.findViewById(R.id.setting_font_size_value)).getText().toString());
        // A new font size restarts MainActivity with key_is_font_size_changed set to true.
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("key_is_font_size_changed", false));
    }

    @Test
    public void feedbackNeedsAnEmailAndThenReachesTheServer() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.feed_back_container));
        Intent next = shadowOf(setting).getNextStartedActivity();
        // FeedBackActivity is built from the exact intent the settings screen started, so any
        // extras it passed are kept.
        final Activity feedback = Robolectric.buildActivity(FeedBackActivity.class, next).setup().get();

        ((EditText) feedback.findViewById(R.id.content)).setText("More local news please");
        // Submitting with content but no email shows an alert and sends nothing, as the empty
        // feedbacks list confirms.
        click(feedback.findViewById(R.id.submit_btn));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(RestRoutes.current.feedbacks().isEmpty());

        ((EditText) feedback.findViewById(R.id.email)).setText("tess@mail.example");
        // The main looper is advanced one second before submitting again, so posted work from the
        // first attempt has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(feedback.findViewById(R.id.submit_btn));
        // The screen finishes once the submission completes, so after this wait the server's
        // recorded feedback can be checked.
        waitFor(feedback::isFinishing);
        assertEquals("More local news please", RestRoutes.current.feedbacks().get(0).content);
        assertEquals("tess@mail.example", RestRoutes.current.feedbacks().get(0).email);
    }

    @Test
    public void noticeListShowsTheServerNoticesAndMarksThemRead() throws Exception {
        final Activity notices = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        final ListView list = (ListView) notices.findViewById(R.id.notice_list);
        // The stub server's two notices must both reach the list adapter.
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Opening the notice list clears the new-notice flag in BannerModel.
        assertEquals(false, BannerModel.getInstance().hasNewNotice());
    }

    @Test
    public void notificationTogglesKeepTheirStateWhenTheScreenIsOpenedAgain() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.setting_notification_toggle_button));
        // A new SettingActivity shows stored state, not the old view's state. Only the main toggle
        // was switched, so reply notifications stay on.
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((ToggleButton) setting.findViewById(R.id.setting_notification_toggle_button)).isChecked());
        assertTrue(((ToggleButton) setting.findViewById(R.id.setting_reply_notification_toggle_button)).isChecked());

        // The reply toggle has its own stored setting, so it is switched and reloaded separately.
        click(setting.findViewById(R.id.setting_reply_notification_toggle_button));
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((ToggleButton) setting.findViewById(R.id.setting_reply_notification_toggle_button)).isChecked());
    }
}
