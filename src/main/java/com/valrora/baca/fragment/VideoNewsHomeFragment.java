/*
 * Hosts the video categories as pages of a ViewPager with a tab bar, plus buttons that open
 * category management and video search. refreshCategories reads the video categories from
 * FeatureModel and rebuilds the pager only when the list has changed, keeping the tab with the
 * same name selected where it can. A category id returned by the manager screen waits in
 * pendingCategoryId until a refresh finds it. The fragment also times how long it is visible: it
 * starts a session when shown or started and logs a VideoCategory session in seconds when hidden
 * or stopped.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakarta.baca.R;
import com.valrora.baca.activity.CategoryManagerActivity;
import com.valrora.baca.activity.SearchNewsActivity;
import com.valrora.baca.adapter.HumorPagerAdapter;
import com.valrora.baca.adapter.HumorTabLinker;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.CategoryItem;
import com.valrora.baca.item.HumorCategoryType;
import com.valrora.baca.model_helper.FeatureModel;
import com.valrora.baca.model_helper.OnCategoryChangeListener;
import com.valrora.baca.model_helper.SearchType;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.EventListener;
import com.valrora.baca.util.PromptHelper;
import com.valrora.baca.view.tabLayout.BacaRecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoNewsHomeFragment extends BaseFragment {
    public static final String TAG = CommonUtils.buildLogTag(VideoNewsHomeFragment.class);

    @BindView(R.id.video_viewpager)
    protected ViewPager mViewPager;

    @BindView(R.id.tab_bar)
    protected BacaRecyclerTabLayout mTabBar;

    @BindView(R.id.category_manage_tip_image)
    protected ImageView mCategoryManageTipImage;

    final private FeatureModel categoryHelper = FeatureModel.getInstance();
    private final OnCategoryChangeListener categoryListener = new VideoNewsCategoryChangeListener(this);
    private final EventListener categoryAdjustListener = new VideoNewsRefreshListener(this);

    private HumorPagerAdapter pagerAdapter;
    private HumorTabLinker pagerTabHelper;
    /**
     * Category id chosen in the manager screen, held until refreshCategories finds a category with
     * that id; null means nothing is pending.
     */
    private Long pendingCategoryId = null;
    /**
     * Starts empty, so if FeatureModel also returns an empty list, listsEqual reports no change
     * and no pager adapter is built.
     */
    private List<CategoryItem> categories = new ArrayList<>();
    /**
     * Start of the open visible session in epoch milliseconds, or 0 when no session is open. The
     * greater-than-zero checks stop one session from being logged twice by both onHiddenChanged
     * and onStop.
     */
    private long sessionStartTime;

    /**
     * Request code 2 is the one onActivityResult checks. This call also turns off the
     * category-adjust hint for later updateTipImage calls.
     */
    @OnClick
    public void manageCategory() {
        CategoryManagerActivity.startForResult(this, HumorCategoryType.Video.getValue(), 2);
        PromptHelper.disableCategoryAdjustHint();
    }

    @OnClick
    public void search() {
        // Opens search with an empty query, limited to the video search type.
        SearchNewsActivity.start(this, "", SearchType.Video.getValue());
    }

    public static VideoNewsHomeFragment newInstance() {
        return new VideoNewsHomeFragment();
    }

    /**
     * Hiding posts the show/hide event with the Video type and closes an open session; showing
     * opens a new one. Example: shown at 10000 ms and hidden at 73500 ms logs 63 seconds, because
     * integer division drops the 500 ms.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            AppEvent.EVENT_HOME_FRAGMENT_SHOW_HIDE.post(HumorCategoryType.Video);

            if (sessionStartTime > 0) {
                Answers.getInstance().logCustom(new CustomEvent("VideoCategory")
                        .putCustomAttribute("Session", (System.currentTimeMillis() - sessionStartTime)/1000));
                try {
                    Bundle params = new Bundle();
                    params.putLong("Session", (System.currentTimeMillis() - sessionStartTime)/1000);
                    FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("VideoCategory", params);
                } catch (Throwable t) { }
                sessionStartTime = 0;
            }
        } else {
            sessionStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_news_home, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The immediate refreshCategories call picks up category changes made while stopped. A
        // session opens only when the fragment is not hidden, because a hidden fragment is still
        // started along with its activity.
        categoryHelper.addListener(categoryListener);
        refreshCategories();
        AppEvent.EVENT_CATEGORY_ADJUST_AUTO_HIDE.register(categoryAdjustListener);
        updateTipImage();

        if (!isHidden()) {
            sessionStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        categoryHelper.removeListener(categoryListener);
        AppEvent.EVENT_CATEGORY_ADJUST_AUTO_HIDE.unregister(categoryAdjustListener);

        // Closes an open session so time spent stopped is not counted; the next onStart opens a
        // new one if the fragment is visible.
        if (sessionStartTime > 0) {
            Answers.getInstance().logCustom(new CustomEvent("VideoCategory")
                    .putCustomAttribute("Session", (System.currentTimeMillis() - sessionStartTime)/1000));
            try {
                Bundle params = new Bundle();
                params.putLong("Session", (System.currentTimeMillis() - sessionStartTime)/1000);
                FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("VideoCategory", params);
            } catch (Throwable t) { }
            sessionStartTime = 0;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The manager returns the chosen id as the Intent action string. A null Intent, a null
        // action or text that is not a number is caught and ignored, leaving any earlier pending
        // id in place. A later refreshCategories call applies the id.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            try {
                pendingCategoryId = Long.parseLong(data.getAction());
            } catch (Exception ignored) { }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the tip image only while PromptHelper still asks for the hint. If decoding the
     * drawable runs out of memory, the image is hidden instead.
     */
    private void updateTipImage() {
        if (PromptHelper.needsCategoryAdjustHint()) {
            try {
                mCategoryManageTipImage.setImageResource(R.drawable.im_category_manager_tip);
                mCategoryManageTipImage.setVisibility(View.VISIBLE);
            } catch (OutOfMemoryError oom) {
                hideTipImage();
            }
        } else {
            hideTipImage();
        }
    }

    /**
     * Clearing the drawable as well as hiding the view drops the view's reference to the image.
     */
    final void hideTipImage() {
        mCategoryManageTipImage.setVisibility(View.GONE);
        mCategoryManageTipImage.setImageDrawable(null);
    }

    /**
     * Rebuilds the pager and tabs only when listsEqual reports a change. Before rebuilding it
     * reads the title of the selected page and picks the new position whose category has that
     * name, or 0 if none does. Example: old tabs News, Funny, Music with Funny selected, and a new
     * list Music, Funny, gives position 1.
     */
    final void refreshCategories() {
        List<CategoryItem> newCategories = categoryHelper.getCategories(HumorCategoryType.Video);
        if (!CommonUtils.listsEqual(categories, newCategories)) {
            categories = newCategories;

            int initialPosition = 0;
            FragmentManager fragmentManager = this.getChildFragmentManager();
            if ((pagerAdapter != null) && (pagerTabHelper != null)) {
                String currentTitle = pagerAdapter.getPageTitle(pagerTabHelper.getCurrentPosition()).toString();
                // There is no break, so when names repeat the last match wins.
                for (int i =0 ; i< categories.size(); i++) {
                    if (categories.get(i).getName().equals(currentTitle)) {
                        initialPosition = i;
                    }
                }
            }

            // A new adapter and a new tab linker replace the old ones; they are not updated in
            // place.
            pagerAdapter = new HumorPagerAdapter(fragmentManager, categories);
            mViewPager.setAdapter(pagerAdapter);
            pagerTabHelper = new HumorTabLinker(mViewPager, mTabBar);
            mTabBar.setUpWithAdapter(pagerTabHelper);

            mViewPager.setCurrentItem(initialPosition);
            pagerTabHelper.setCurrentPosition(initialPosition);
        }

        // Runs on every call, even when the list has not changed, so a pending id is applied once
        // its category is present. It stays pending while no category has that id.
        if (pendingCategoryId != null) {
            for (int i = 0; i < categories.size(); ++i) {
                if (categories.get(i).getId() == pendingCategoryId) {
                    mViewPager.setCurrentItem(i);
                    pagerTabHelper.setCurrentPosition(i);
                    pagerTabHelper.notifyTabsChanged();
                    pendingCategoryId = null;
                    break;
                }
            }
        }
    }
}
