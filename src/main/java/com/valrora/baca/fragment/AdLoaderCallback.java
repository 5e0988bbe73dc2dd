/*
 * Serves LauncherFragment as ad-load listener, timer task and close-button handler, all of which
 * end in run(). onDataLoaded fills in the account name and avatar, then either shows the ad and
 * schedules run() after the display time or calls run() at once. run() leaves the launcher once,
 * guarded by done, whichever of timer, tap or failed load comes first.
 */
package com.valrora.baca.fragment;

import android.view.View;

import com.jakarta.baca.R;
import com.valrora.baca.activity.MainActivity;
import com.valrora.baca.activity.SplashInterviewActivity;
import com.valrora.baca.activity.TrendingNewsReferrer;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.model_helper.AdBinding;
import com.valrora.baca.model_helper.AdBindingListener;
import com.valrora.baca.util.TaskExecutor;

/**
 * Gets the splash ad for the launcher. A loaded ad is shown for SHOW_MILLIS (or until close is
 * tapped), then the launcher leads on: to the news of a pending link, to the first-run guide, to
 * the splash interview, or else to the main screen.
 */
class AdLoaderCallback implements AdBindingListener, Runnable, View.OnClickListener {
    /**
     * Display time in milliseconds, 3000 being three seconds, before the timer calls run().
     */
    static final long SHOW_MILLIS = 3000;

    final LauncherFragment fragment;
    /**
     * Set by the first run() that gets past the guard, so a timer firing after a close tap, or a
     * tap after the timer, does nothing more.
     */
    private boolean done;

    AdLoaderCallback(LauncherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(boolean success, AdBinding binder) {
        // The fragment may be detached or its views gone by the time the load answers, so nothing
        // is touched then.
        if (fragment.getActivity() == null || fragment.mAdImage == null) {
            return;
        }
        AdRecord account = fragment.accountHelper.getAccount();
        // Only a logged-in account fills the name and avatar; otherwise those views stay as laid
        // out.
        if (account != null && account.isLoggedIn()) {
            fragment.mName.setText(account.getName());
            fragment.imageCache.loadImage(fragment, fragment.mAvatar, account.getAvatarUrl(), R.drawable.im_default_avatar_no_border, R.drawable.im_default_avatar_no_border);
        }
        if (success && binder != null) {
            // The item's image wins whenever the binder has an item; the campaign's image is used
            // only when the item is null.
            String imageUrl = binder.getItem() != null ? binder.getItem().getImageUrl() : binder.getCampaign().getImageUrl();
            fragment.imageCache.loadImage(fragment, fragment.mAdImage, imageUrl, R.drawable.im_news_default_image_thumbnail_big, R.drawable.im_news_default_image_thumbnail_big);
            binder.bindView(fragment.mAdImage);
            fragment.mAdImage.setVisibility(View.VISIBLE);
            fragment.mClose.setVisibility(View.VISIBLE);
            fragment.mClose.setOnClickListener(this);
            TaskExecutor.postToMainThreadDelayed(this, SHOW_MILLIS);
        } else {
            // A failed load or a missing binder leaves the launcher at once, with no display wait.
            run();
        }
    }

    @Override
    public void onClick(View view) {
        run();
    }

    @Override
    public void run() {
        // With no activity there is nothing to start from or finish, so the exit is dropped and
        // done stays false.
        if (done || fragment.getActivity() == null) {
            return;
        }
        done = true;
        AppPreferences preferences = AppPreferences.getInstance();
        // A pending link id wins over every other route. The referrer records it as title "news"
        // plus the id (id 42 gives "news42"), index -5 and the pending url, then is persisted.
        if (fragment.pendingId != null) {
            MainActivity.startWithNewsId(fragment, fragment.pendingId);
            TrendingNewsReferrer referrer = new TrendingNewsReferrer();
            referrer.trendingTitle = "news" + fragment.pendingId;
            referrer.trendingIndex = -5;
            referrer.trendingPath = fragment.pendingUrl;
            referrer.newsId = fragment.pendingId;
            TrendingNewsReferrer.persist(referrer);
        } else if (!preferences.isGuideHasShow()) {
            // The flag is saved before the fragment swap, so the guide shows only on the first
            // launch.
            preferences.setGuideHasShow(true);
            fragment.getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container_for_activity, GuideFragment.newInstance())
                    .commitAllowingStateLoss();
            // Returns without finishing because the guide replaces this fragment inside the same
            // activity; commitAllowingStateLoss lets the swap go through even when the timer fires
            // after the activity has saved its state.
            return;
        } else if (preferences.isNeedShowSplashInterview()) {
            SplashInterviewActivity.start(fragment);
        } else {
            MainActivity.start(fragment);
        }
        // Every other branch has already started its next screen, so the launcher activity is
        // closed.
        fragment.getActivity().finish();
    }
}
