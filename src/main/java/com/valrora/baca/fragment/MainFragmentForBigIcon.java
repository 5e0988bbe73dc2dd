/*
 * Runs the main screen: a bottom tab bar whose tabs come from the enabled content categories and
 * an A/B test group, above a content area where one child fragment per tab is shown and the rest
 * are hidden. onCreateView may cover the screen with one guide image, the search guide before the
 * main guide. From onStart to onStop the fragment listens to the feature and banner models and to
 * two share-popup events, and onStart rebuilds the tab bar and red dots. A back press first closes
 * an open share popup; otherwise a second press within two seconds is needed before it is let
 * through.
 */
package com.valrora.baca.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.HumorCategoryType;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.AbTestModel;
import com.valrora.baca.model_helper.AppLaunchManager;
import com.valrora.baca.model_helper.BannerListener;
import com.valrora.baca.model_helper.BannerModel;
import com.valrora.baca.model_helper.ExperimentFlag;
import com.valrora.baca.model_helper.FeatureModel;
import com.valrora.baca.model_helper.NativeAdCache;
import com.valrora.baca.model_helper.OnCategoryChangeListener;
import com.valrora.baca.model_helper.OnCategoryRefreshListener;
import com.valrora.baca.model_helper.PersonalNotifyChecker;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.util.BitmapLoader;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.EventListener;
import com.valrora.baca.util.PromptHelper;
import com.valrora.baca.util.ScreenUtil;
import com.valrora.baca.view.BottomBarItem;
import com.valrora.baca.view.BottomBarView;
import com.valrora.baca.view.SharePopupWindow;
import com.valrora.baca.view.SharePopupWindowForClickLikeButton;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * The tab handlers and listeners live in separate classes, and each is given this fragment.
 * selectedItem and the show/refresh methods are package-private so those classes can reach them.
 */
public class MainFragmentForBigIcon extends BaseFragment{

    /**
     * These bound views are set in onCreateView and cleared by the binding's unbind, so they are
     * null before the view exists and after it is unbound.
     */
    @BindView(R.id.bottom_bar)
    protected BottomBarView mBottomBar;
    @BindView(R.id.cover_container)
    protected ViewGroup mCoverContainer;
    @BindView(R.id.cover_bg)
    protected ImageView mCoverBg;
    @BindView(R.id.cover_ok)
    protected ImageView mCoverOk;
    @BindView(R.id.search_cover_container)
    protected ViewGroup mSearchCoverContainer;
    @BindView(R.id.search_cover_bg)
    protected ImageView mSearchCoverBg;
    @BindView(R.id.search_cover_ok)
    protected ImageView mSearchCoverOk;

    /**
     * Holds the most recent popup opened by showSharePopup; onBackPressed dismisses it while it is
     * still showing.
     */
    private SharePopupWindow sharePopup;

    /**
     * Nothing in this class assigns it; onBackPressed checks it for null before dismissing it.
     */
    SharePopupWindowForClickLikeButton likeSharePopup;

    /**
     * These are shared singletons. featureModel's category set decides which tabs exist and
     * whether the app wall is preloaded.
     */
    private final FeatureModel featureModel = FeatureModel.getInstance();
    private BannerModel bannerModel = BannerModel.getInstance();
    private NativeAdCache appWallModel = NativeAdCache.getInstance();
    AbTestModel abTestModel = AbTestModel.getInstance();

    /**
     * Keeps the last animation that startRotateAnimation created, so cancelRotateAnimation can
     * stop it.
     */
    private RotateAnimation rotateAnimation;

    /**
     * Names the tab to keep selected across bar rebuilds. refreshBottomBar matches it with equals
     * against the new items and falls back to index 0 when it is null or no longer present.
     */
    BottomBarItem selectedItem;

    /**
     * The listener fields are final so that onStop removes the exact instances that onStart added.
     */
    private final OnCategoryChangeListener featureListener = new FeatureListenerImpl(this);

    private final OnCategoryRefreshListener categoryRefreshListener = new CategoryRefreshListenerImpl(this);

    private final BannerListener bannerListener = new BannerListenerImpl(this);

    private final EventListener sharePopupListener = new MainSharePopupListener(this);

    /**
     * Does nothing while the fragment is detached, because getActivity() is then null. Only the
     * first image is passed to the popup, and null when the item has no images.
     */
    void showSharePopup(final NewsItem item){
        FragmentActivity activity = getActivity();
        if (activity != null) {
            List<NewsImageInfo> imgInfoList = item.getImages();
            NewsImageInfo imgInfo = null;
            if (imgInfoList.size() > 0){
                imgInfo = imgInfoList.get(0);
            }
            final String title = item.getTitle();
            // The share link is a fixed prefix followed by the news id.
            final String url = "http://baca.co.id/" + item.getNewsId();
            sharePopup =  new SharePopupWindow(activity, (ViewGroup) mBottomBar.getParent(), item.getNewsId(), title, url, imgInfo);
            // The popup is anchored at the bottom-start corner of the bottom bar's root view.
            sharePopup.showAtLocation(mBottomBar.getRootView(), Gravity.START | Gravity.BOTTOM, 0, 0);
        }
    }

    private final EventListener likeSharePopupListener = new ShareItemCallback(this);

    public static MainFragmentForBigIcon newInstance() {
        MainFragmentForBigIcon f = new MainFragmentForBigIcon();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category sync starts before the view exists. The listeners added in onStart, and the
        // refreshBottomBar call there, then work from whatever categories are current.
        featureModel.syncCategories(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so it is not attached here; the returned view
        // is what the fragment shows.
        View v = inflater.inflate(R.layout.fragment_main, null);
        ButterKnife.bind(this, v);

        // At most one guide cover is shown per view creation, with search taking priority. Each
        // flag is dismissed before the decode, so a null bitmap or an out-of-memory error still
        // counts the guide as seen.
        if (PromptHelper.needsSearchShadowGuide()) {
            PromptHelper.dismissSearchShadowGuide();
            try {
                // The cover image is decoded at screen size, which is the step that can run out of
                // memory.
                Bitmap bitmap = BitmapLoader.decodeResource(R.drawable.search_cover, ScreenUtil.screenWidth, ScreenUtil.screenHeight);
                if (bitmap == null) {
                    mSearchCoverContainer.setVisibility(View.GONE);
                } else {
                    mSearchCoverContainer.setVisibility(View.VISIBLE);
                    mSearchCoverBg.setImageBitmap(bitmap);
                    mSearchCoverOk.setImageResource(R.drawable.ic_ok);
                    mSearchCoverOk.setOnClickListener(new SearchCoverHideClickListener(this));
                }
            } catch (OutOfMemoryError oom) {
                mSearchCoverContainer.setVisibility(View.GONE);
                mSearchCoverBg.setImageDrawable(null);
            }
        } else if (PromptHelper.needsMainShadowGuide()) {
            PromptHelper.dismissMainShadowGuide();
            try {
                Bitmap bitmap = BitmapLoader.decodeResource(R.drawable.trending_cover, ScreenUtil.screenWidth, ScreenUtil.screenHeight);
                if (bitmap == null) {
                    mCoverContainer.setVisibility(View.GONE);
                } else {
                    mCoverContainer.setVisibility(View.VISIBLE);
                    mCoverBg.setImageBitmap(bitmap);
                    mCoverOk.setImageResource(R.drawable.ic_ok);
                    mCoverOk.setOnClickListener(new CoverHideClickListener(this));
                }
            } catch (OutOfMemoryError oom) {
                mCoverContainer.setVisibility(View.GONE);
                mCoverBg.setImageDrawable(null);
            }
        } else {
            mCoverContainer.setVisibility(View.GONE);
            mSearchCoverContainer.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLaunchManager.getInstance().handleLaunch(this, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each registration here is undone in onStop, so no callbacks reach the fragment while it
        // is stopped.
        featureModel.addOnCategoryChangeListener(featureListener);
        featureModel.addOnCategoryRefreshListener(categoryRefreshListener);
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.register(sharePopupListener);
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP_FOR_CLICK_LIKE_BUTTON.register(likeSharePopupListener);
        bannerModel.addBannerListener(bannerListener);
        updateRedDots();
        // The bar is rebuilt on every start so that category changes made while stopped show up.
        refreshBottomBar();
    }

    @Override
    public void onStop() {

        super.onStop();
        featureModel.removeOnCategoryChangeListener(featureListener);
        featureModel.removeOnCategoryRefreshListener(categoryRefreshListener);
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.unregister(sharePopupListener);
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP_FOR_CLICK_LIKE_BUTTON.unregister(likeSharePopupListener);
        bannerModel.removeBannerListener(bannerListener);
        // Clears the bar's selection while stopped; refreshBottomBar in the next onStart picks the
        // tab again.
        mBottomBar.setSelectedIndex(-1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The app wall is preloaded only when its category is enabled, which is the same test that
        // adds its tab.
        if (featureModel.getCategories().contains(HumorCategoryType.AppWall)) {
            appWallModel.preloadWall();
        }
    }

    /**
     * Holds the time in ms of the last press that showed the exit hint. It starts at 0, so the
     * first press always shows the hint.
     */
    private long lastBackPressTime;
    @Override
    public boolean onBackPressed() {
        // Open popups take the back press before the exit logic runs, and only one is closed per
        // press.
        if (sharePopup != null && sharePopup.isShowing()){
            sharePopup.dismiss();
            return true;
        }
        else if (likeSharePopup != null && likeSharePopup.isShowing()){
            likeSharePopup.dismiss();
            return true;
        }

        // For example, if the hint was shown at t=10000, a press at 11500 gives 1500, which is not
        // above 2000, so the exit goes through. A press at 12500 gives 2500, which shows the hint
        // again and restarts the window. Exactly 2000 also exits.
        long sinceLastPress = System.currentTimeMillis() - lastBackPressTime;

        if (sinceLastPress > 2000) {
            // TOAST
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(BacaApp.getApplication(), loadString(R.string.exit_hint), Toast.LENGTH_LONG).show();
            return true;

        }

        // The exit is logged to Answers and Firebase Analytics. Any Firebase failure is swallowed
        // so the exit still returns false, but the Answers call is not guarded.
        Answers.getInstance().logCustom(new CustomEvent("DoubleClickExit"));
        try {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("DoubleClickExit", bundle);
        }
        catch (Throwable th){}

        // Returning false reports the press as not consumed.
        return false;

    }



    /**
     * Tab order is always home, then video if enabled, then humor if FunnyPictures or Joke is
     * enabled, then personal, then the app wall if enabled. For example, {Video, AppWall} gives
     * home, video, personal and app wall. The A/B group only picks the icon set: groups 2, 3 and 4
     * have their own sets, while group 1 and any other value use the default set. The app wall
     * icon is the same in every group.
     */
    final void refreshBottomBar(){
        // sync bottom bar
        EnumSet<HumorCategoryType> categories = featureModel.getCategories();
        List<BottomBarItem> data = new ArrayList<BottomBarItem>();
        // This same group value decides whether startRotateAnimation spins anything.
        switch (abTestModel.getGroup(ExperimentFlag.TEST_ITEM_MAIN_TAB_NEW_UI)){
            case 1:
                data.clear();
                data.add(new BottomBarItem(loadString(R.string.home_name), R.drawable.ic_bottom_action_big_normal_news));
                if (categories.contains(HumorCategoryType.Video)) {
                    data.add(new BottomBarItem(loadString(R.string.video_name), R.drawable.ic_bottom_action_big_video_news));
                }
                if (categories.contains(HumorCategoryType.FunnyPictures) || categories.contains(HumorCategoryType.Joke)) {
                    data.add(new BottomBarItem(loadString(R.string.humor_name), R.drawable.ic_bottom_action_big_humor_news));
                }
                data.add(new BottomBarItem(loadString(R.string.personal_name), R.drawable.ic_bottom_action_big_personal));
                if (categories.contains(HumorCategoryType.AppWall)) {
                    data.add(new BottomBarItem(loadString(R.string.app_wall_name), R.drawable.ic_bottom_action_big_appwall));
                }
                break;
            case 2:
                data.clear();
                data.add(new BottomBarItem(loadString(R.string.home_name), R.drawable.ic_bottom_action_big_normal_news_no_ui));
                if (categories.contains(HumorCategoryType.Video)) {
                    data.add(new BottomBarItem(loadString(R.string.video_name), R.drawable.ic_bottom_action_big_video_news_no_ui));
                }
                if (categories.contains(HumorCategoryType.FunnyPictures) || categories.contains(HumorCategoryType.Joke)) {
                    data.add(new BottomBarItem(loadString(R.string.humor_name), R.drawable.ic_bottom_action_big_humor_news_no_ui));
                }
                data.add(new BottomBarItem(loadString(R.string.personal_name), R.drawable.ic_bottom_action_big_personal_no_ui));
                if (categories.contains(HumorCategoryType.AppWall)) {
                    data.add(new BottomBarItem(loadString(R.string.app_wall_name), R.drawable.ic_bottom_action_big_appwall));
                }
                break;
            case 3:
                data.clear();
                data.add(new BottomBarItem(loadString(R.string.home_name), R.drawable.ic_bottom_action_big_normal_news_on_ui));
                if (categories.contains(HumorCategoryType.Video)) {
                    data.add(new BottomBarItem(loadString(R.string.video_name), R.drawable.ic_bottom_action_big_video_news_on_ui));
                }
                if (categories.contains(HumorCategoryType.FunnyPictures) || categories.contains(HumorCategoryType.Joke)) {
                    data.add(new BottomBarItem(loadString(R.string.humor_name), R.drawable.ic_bottom_action_big_humor_news_on_ui));
                }
                data.add(new BottomBarItem(loadString(R.string.personal_name), R.drawable.ic_bottom_action_big_personal_on_ui));
                if (categories.contains(HumorCategoryType.AppWall)) {
                    data.add(new BottomBarItem(loadString(R.string.app_wall_name), R.drawable.ic_bottom_action_big_appwall));
                }
                break;
            case 4:
                data.clear();
                data.add(new BottomBarItem(loadString(R.string.home_name), R.drawable.ic_bottom_action_big_normal_news_nn_ui));
                if (categories.contains(HumorCategoryType.Video)) {
                    data.add(new BottomBarItem(loadString(R.string.video_name), R.drawable.ic_bottom_action_big_video_news_nn_ui));
                }
                if (categories.contains(HumorCategoryType.FunnyPictures) || categories.contains(HumorCategoryType.Joke)) {
                    data.add(new BottomBarItem(loadString(R.string.humor_name), R.drawable.ic_bottom_action_big_humor_news_nn_ui));
                }
                data.add(new BottomBarItem(loadString(R.string.personal_name), R.drawable.ic_bottom_action_big_personal_nn_ui));
                if (categories.contains(HumorCategoryType.AppWall)) {
                    data.add(new BottomBarItem(loadString(R.string.app_wall_name), R.drawable.ic_bottom_action_big_appwall));
                }
                break;
                default:
                data.clear();
                data.add(new BottomBarItem(loadString(R.string.home_name), R.drawable.ic_bottom_action_big_normal_news));
                if (categories.contains(HumorCategoryType.Video)) {
                    data.add(new BottomBarItem(loadString(R.string.video_name), R.drawable.ic_bottom_action_big_video_news));
                }
                if (categories.contains(HumorCategoryType.FunnyPictures) || categories.contains(HumorCategoryType.Joke)) {
                    data.add(new BottomBarItem(loadString(R.string.humor_name), R.drawable.ic_bottom_action_big_humor_news));
                }
                data.add(new BottomBarItem(loadString(R.string.personal_name), R.drawable.ic_bottom_action_big_personal));
                if (categories.contains(HumorCategoryType.AppWall)) {
                    data.add(new BottomBarItem(loadString(R.string.app_wall_name), R.drawable.ic_bottom_action_big_appwall));
                }
                break;
        }
        // The bar is rebuilt only when the item list differs, so repeated starts with unchanged
        // categories keep the existing tab views and listener. A rebuild also reapplies the
        // big-icon height and icon size.
        if (!CommonUtils.listsEqual(data, mBottomBar.getItems())) {
            mBottomBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)getRes().getDimension(R.dimen.bar_height_big)));
            mBottomBar.setItems(data, (int)getRes().getDimension(R.dimen.icon_width_big), (int)getRes().getDimension(R.dimen.icon_height_big));
            mBottomBar.setOnBottomBarViewSelectedListener(new BottomBarTabListener(this));
        }
        // select after sync
        if ((selectedItem == null) || (!data.contains(selectedItem))) {
            mBottomBar.setSelectedIndex(0);
        } else {
            if (!selectedItem.equals(mBottomBar.getSelectedItem())) {
                mBottomBar.setSelectedIndex(data.indexOf(selectedItem));
            }
        }
        // The red dots are reapplied because a rebuild may have replaced the tab child views.
        updateRedDots();
    }

    /**
     * A tab's child fragment is created only the first time it is shown and is hidden or shown
     * after that, so each tab keeps its state; tags find existing fragments. Every change is its
     * own transaction committed allowing state loss, so it does not throw after state is saved,
     * but such a change can be lost on restore. The other three show methods follow the same
     * pattern.
     */
    final void showNormalNewsTab() {
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(NormalNewsHomeFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            fm.beginTransaction().add(R.id.content_container, NormalNewsHomeFragment.newInstance(), NormalNewsHomeFragment.TAG).commitAllowingStateLoss();
        }

        fragment = fm.findFragmentByTag(VideoNewsHomeFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        fragment = fm.findFragmentByTag(HumorNewsHomeFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        fragment = fm.findFragmentByTag(PersonalHomeFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Shows the video fragment and hides the other three, creating it the first time.
     */
    final void showVideoTab() {
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(NormalNewsHomeFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        fragment = fm.findFragmentByTag(VideoNewsHomeFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            fm.beginTransaction().add(R.id.content_container, VideoNewsHomeFragment.newInstance(), VideoNewsHomeFragment.TAG).commitAllowingStateLoss();
        }

        fragment = fm.findFragmentByTag(HumorNewsHomeFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        fragment = fm.findFragmentByTag(PersonalHomeFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Shows the humor fragment and hides the other three, creating it the first time.
     */
    final void showHumorTab() {
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(NormalNewsHomeFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        fragment = fm.findFragmentByTag(VideoNewsHomeFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        fragment = fm.findFragmentByTag(HumorNewsHomeFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            fm.beginTransaction().add(R.id.content_container, HumorNewsHomeFragment.newInstance(), HumorNewsHomeFragment.TAG).commitAllowingStateLoss();
        }

        fragment = fm.findFragmentByTag(PersonalHomeFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Shows the personal fragment and hides the other three, creating it the first time.
     */
    final void showPersonalTab() {
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(NormalNewsHomeFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        fragment = fm.findFragmentByTag(VideoNewsHomeFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        fragment = fm.findFragmentByTag(HumorNewsHomeFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        fragment = fm.findFragmentByTag(PersonalHomeFragment.TAG);
        if (fragment != null) {
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            fm.beginTransaction().add(R.id.content_container, PersonalHomeFragment.newInstance(), PersonalHomeFragment.TAG).commitAllowingStateLoss();
        }
    }

    /**
     * The app wall has no child fragment here. It is opened through the ad cache and then marked
     * as refreshed for today.
     */
    final void refreshAppWall() {
        appWallModel.openWall(this);
        appWallModel.markRefreshedToday();
    }

    /**
     * Posts a refresh for both categories that share the home tab.
     */
    final void refreshNewsTabs() {
        AppEvent.EVENT_NEWS_LIST_REFRESH_TAB.post(HumorCategoryType.News);
        AppEvent.EVENT_NEWS_LIST_REFRESH_TAB.post(HumorCategoryType.Trending);
    }

    /**
     * Posts a refresh only for the video category.
     */
    final void refreshVideoTab() {
            AppEvent.EVENT_NEWS_LIST_REFRESH_TAB.post(HumorCategoryType.Video);

    }

    /**
     * Posts a refresh for both categories behind the humor tab.
     */
    final void refreshHumorTab() {
        AppEvent.EVENT_NEWS_LIST_REFRESH_TAB.post(HumorCategoryType.FunnyPictures);
        AppEvent.EVENT_NEWS_LIST_REFRESH_TAB.post(HumorCategoryType.Joke);
    }

    /**
     * Groups 3 and 4 get no spin. Other groups spin the view one full turn about its centre in
     * 1000 ms, and a repeat count of 1 makes it play twice, about 2 s in all, unless cancelled.
     * clearAnimation first stops any spin already running on that view.
     */
    void startRotateAnimation(View imageView) {
        switch(abTestModel.getGroup(ExperimentFlag.TEST_ITEM_MAIN_TAB_NEW_UI)) {
            case 4:
            case 3:
                break;
            default:
                if (imageView != null) {
                    rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    rotateAnimation.setDuration(1000);
                    rotateAnimation.setRepeatCount(1);
                    imageView.clearAnimation();
                    imageView.startAnimation(rotateAnimation);
                }
                break;
        }

    }

    /**
     * Cancels only the most recently created animation; one replaced earlier is not tracked.
     */
    final void cancelRotateAnimation() {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    /**
     * Does nothing until the view is bound. Child i is paired with the icon at index i, and tabs
     * without a red-dot view are skipped.
     */
    final void updateRedDots() {
        if (mBottomBar != null) {
            final int childCount = mBottomBar.getChildCount();
            for (int i = 0; i < childCount; i++) {
                //icon
                int resId = mBottomBar.getIconResId(i);

                View tab = mBottomBar.getChildAt(i);
                if (tab == null) {
                    continue;
                }
                View reddot = tab.findViewById(R.id.bottom_bar_item_red_dot);
                if (reddot == null) {
                    continue;
                }

                // Tabs are recognised only by their icon resource. Only the personal tab, in any
                // group's icon set, and the app wall tab can show a dot. Every other tab's dot is
                // hidden.
                if (resId == R.drawable.ic_bottom_action_big_personal
                        || resId == R.drawable.ic_bottom_action_big_personal_no_ui
                        || resId == R.drawable.ic_bottom_action_big_personal_on_ui
                        || resId == R.drawable.ic_bottom_action_big_personal_nn_ui) {
                    // The personal tab's dot shows when either a new banner or a new notification
                    // is pending.
                    if (bannerModel.hasNewBanner() || PersonalNotifyChecker.hasNewNotification()) {
                        reddot.setVisibility(View.VISIBLE);
                    } else {
                        reddot.setVisibility(View.GONE);
                    }
                } else if (resId == R.drawable.ic_bottom_action_big_appwall) {
                    // The app wall dot follows the ad cache's daily-refresh flag, which
                    // refreshAppWall updates through markRefreshedToday.
                    if (appWallModel.needsDailyRefresh()) {
                        reddot.setVisibility(View.VISIBLE);
                    } else {
                        reddot.setVisibility(View.GONE);
                    }
                }
                else{
                    reddot.setVisibility(View.GONE);
                }
            }
        }
    }
}
