/*
 * Turns taps on the big-icon main fragment's bottom bar into tab switches and refreshes. Each
 * callback reads the drawable resource id of the tapped item and uses it to pick the branch, so
 * all four icon variants of a tab lead to the same code. Selecting a tab records the new item,
 * stops any running refresh rotation, shows that tab's content and logs an A/B test event. Tapping
 * a content tab again refreshes it and starts a rotation on its icon. The app-wall item only
 * refreshes the wall and then moves the bar back to the earlier tab.
 */
package com.valrora.baca.fragment;

import android.os.Bundle;
import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.model_helper.AbTestEvent;
import com.valrora.baca.view.BottomBarListener;

/**
 * Reads and writes the fragment's package-visible fields directly, so the fragment's bar and A/B
 * model must be set before any callback fires.
 */
class BottomBarTabListener implements BottomBarListener {
    final MainFragmentForBigIcon fragment;

    BottomBarTabListener(MainFragmentForBigIcon fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int position, int prePosition) {
        // The branch depends on the icon id, not the position, so reordering the bar keeps
        // behaviour. A new icon drawable must be added to every matching case list, or taps on it
        // match nothing.
        int iconResId = fragment.mBottomBar.getIconResId(position);
        fragment.selectedItem = fragment.mBottomBar.getItem(position);
        // Cancelled before the switch so that a rotation started by an earlier refresh stops when
        // the selection changes.
        fragment.cancelRotateAnimation();
        // An icon that matches no case does nothing beyond the item update and the animation
        // cancel above.
        switch (iconResId) {
            case R.drawable.ic_bottom_action_big_normal_news:
            case R.drawable.ic_bottom_action_big_normal_news_on_ui:
            case R.drawable.ic_bottom_action_big_normal_news_no_ui:
            case R.drawable.ic_bottom_action_big_normal_news_nn_ui:
                fragment.showNormalNewsTab();
                fragment.abTestModel.logEvent(AbTestEvent.TEST_EVENT_MAIN_TAB_NORMAL_NEWS_SWITCH);
                break;
            case R.drawable.ic_bottom_action_big_humor_news:
            case R.drawable.ic_bottom_action_big_humor_news_on_ui:
            case R.drawable.ic_bottom_action_big_humor_news_no_ui:
            case R.drawable.ic_bottom_action_big_humor_news_nn_ui:
                fragment.showHumorTab();
                fragment.abTestModel.logEvent(AbTestEvent.TEST_EVENT_MAIN_TAB_HUMOR_NEWS_SWITCH);
                break;
            case R.drawable.ic_bottom_action_big_video_news:
            case R.drawable.ic_bottom_action_big_video_news_on_ui:
            case R.drawable.ic_bottom_action_big_video_news_no_ui:
            case R.drawable.ic_bottom_action_big_video_news_nn_ui:
                // The video branch also sends an AppsFlyer event after the tab is already shown. A
                // failure there does not undo the switch.
                fragment.showVideoTab();
                fragment.abTestModel.logEvent(AbTestEvent.TEST_EVENT_MAIN_TAB_VIDEO_NEWS_SWITCH);
                try {
                    AppsFlyerLib.trackEvent(BacaApp.getApplication(), "event2", null);
                } catch (Exception e) {
                }
                break;
            case R.drawable.ic_bottom_action_big_personal:
            case R.drawable.ic_bottom_action_big_personal_on_ui:
            case R.drawable.ic_bottom_action_big_personal_no_ui:
            case R.drawable.ic_bottom_action_big_personal_nn_ui:
                fragment.showPersonalTab();
                fragment.abTestModel.logEvent(AbTestEvent.TEST_EVENT_MAIN_TAB_PERSONAL_SWITCH);
                break;
            // The app-wall branch logs no A/B event. It reports ShowAppWall to Answers and to
            // Firebase with the same version attribute, each in its own try, so one failing does
            // not skip the other or the restore below.
            case R.drawable.ic_bottom_action_big_appwall:
                fragment.refreshAppWall();
                try {
                    Answers.getInstance().logCustom(new CustomEvent("ShowAppWall")
                            .putCustomAttribute("version", 30072));
                } catch (Throwable tr) {

                }

                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("version", 30072);
                    FirebaseAnalytics.getInstance(BacaApp.getApplication())
                            .logEvent("ShowAppWall", bundle);
                } catch (Throwable tr) {

                }

                // The app wall is not a real tab, so the previous selection is restored
                if (prePosition >= 0) {
                    // Runs only when prePosition is at least 0. With a negative value such as -1,
                    // nothing is restored.
                    fragment.mBottomBar.setSelectedIndex(prePosition);
                    // The item is reset together with the index so that the fragment's
                    // selectedItem matches what the bar shows.
                    fragment.selectedItem = fragment.mBottomBar.getItem(prePosition);
                }
                break;
        }

    }

    @Override
    public void onTabRefresh(int position) {
        // Stays null if the child or its image view is missing, and startRotateAnimation then
        // receives null.
        View view = null;
        try {
            view = fragment.mBottomBar.getChildAt(position).findViewById(R.id.bottom_bar_item_iv);
        } catch (Exception e) {
        }
        // Only the three content tabs refresh. A repeat tap on the personal or app-wall icon
        // matches no case and does nothing.
        switch (fragment.mBottomBar.getIconResId(position)) {
            case R.drawable.ic_bottom_action_big_normal_news:
            case R.drawable.ic_bottom_action_big_normal_news_on_ui:
            case R.drawable.ic_bottom_action_big_normal_news_no_ui:
            case R.drawable.ic_bottom_action_big_normal_news_nn_ui:
                fragment.refreshNewsTabs();
                // The rotation started here runs until the next onTabSelected cancels it.
                fragment.startRotateAnimation(view);
                fragment.abTestModel.logEvent(AbTestEvent.TEST_EVENT_MAIN_TAB_NORMAL_NEWS_REFRESH);
                break;
            case R.drawable.ic_bottom_action_big_humor_news:
            case R.drawable.ic_bottom_action_big_humor_news_on_ui:
            case R.drawable.ic_bottom_action_big_humor_news_no_ui:
            case R.drawable.ic_bottom_action_big_humor_news_nn_ui:
                fragment.refreshHumorTab();
                fragment.startRotateAnimation(view);
                fragment.abTestModel.logEvent(AbTestEvent.TEST_EVENT_MAIN_TAB_HUMOR_NEWS_REFRESH);
                break;
            case R.drawable.ic_bottom_action_big_video_news:
            case R.drawable.ic_bottom_action_big_video_news_on_ui:
            case R.drawable.ic_bottom_action_big_video_news_no_ui:
            case R.drawable.ic_bottom_action_big_video_news_nn_ui:
                fragment.refreshVideoTab();
                fragment.startRotateAnimation(view);
                fragment.abTestModel.logEvent(AbTestEvent.TEST_EVENT_MAIN_TAB_VIDEO_NEWS_REFRESH);
                break;
        }
    }
}
