/*
 * Hosts the humor news categories as tabs over a ViewPager and reports how long the screen stays
 * visible. Categories come from the shared FeatureModel, limited to the FunnyPictures and Joke
 * types. onStart registers a category listener and calls updateTabs, and onStop unregisters it.
 * lastResumedAt marks the start of the current visible stretch; hiding or stopping the fragment
 * sends the elapsed whole seconds to Answers and Firebase Analytics as a HumorCategory event and
 * resets it to zero, so a stretch is never logged twice.
 */
package com.valrora.baca.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.CategoryItem;
import com.valrora.baca.item.HumorCategoryType;
import com.valrora.baca.model_helper.OnCategoryChangeListener;
import com.valrora.baca.model_helper.FeatureModel;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.adapter.HumorPagerAdapter;
import com.valrora.baca.adapter.HumorTabLinker;
import com.valrora.baca.view.tabLayout.BacaRecyclerTabLayout;

import java.util.EnumSet;
import java.util.List;

public class HumorNewsHomeFragment extends BaseFragment {
    public static final String TAG = CommonUtils.buildLogTag(HumorNewsHomeFragment.class);

    /**
     * The list last used to build the pager; null before the first updateTabs.
     */
    private List<CategoryItem> categories;
    private final FeatureModel humorNewsManager = FeatureModel.getInstance();
    private final OnCategoryChangeListener listener = new HumorRefreshListener(this);
    /**
     * Epoch milliseconds at which the current visible stretch began, or 0 when none is open.
     */
    private long lastResumedAt;

    @BindView(R.id.humor_viewpager)
    protected ViewPager mViewPager;
    @BindView(R.id.tab_bar)
    protected BacaRecyclerTabLayout mTabBar;

    public static HumorNewsHomeFragment newInstance() {
        HumorNewsHomeFragment fragment = new HumorNewsHomeFragment();
        return fragment;
    }

    // Logs the visible session length in seconds when the fragment gets hidden
    @Override
    public void onHiddenChanged(boolean hidden) {
        if(hidden){
            // Logging is skipped when no stretch is open, for example when onStop has already
            // logged and reset it.
            if (lastResumedAt > 0) {
                // Integer division by 1000 drops the remainder, so 2999 ms is reported as 2
                // seconds.
                Answers.getInstance().logCustom(new CustomEvent("HumorCategory")
                        .putCustomAttribute("Session", (System.currentTimeMillis() - lastResumedAt) / 1000));
                // A Firebase failure is swallowed, so the reset below still happens.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putLong("Session", (System.currentTimeMillis() - lastResumedAt) / 1000);
                    FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("HumorCategory", bundle);
                } catch (Throwable ignored) {
                }
                lastResumedAt = 0;
            }
        }else{
            lastResumedAt = System.currentTimeMillis();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_humor_news_home, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        humorNewsManager.addCategoryChangeListener(listener);
        updateTabs();

        // A fragment started while hidden opens no stretch; onHiddenChanged(false) opens one once
        // it is shown.
        if (!isHidden()) {
            lastResumedAt = System.currentTimeMillis();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        humorNewsManager.removeCategoryChangeListener(listener);
        // Same logging as on hide, so a stretch that ends with the fragment stopping while visible
        // is still counted.
        if (lastResumedAt > 0) {
            Answers.getInstance().logCustom(new CustomEvent("HumorCategory")
                    .putCustomAttribute("Session", (System.currentTimeMillis() - lastResumedAt) / 1000));
            try {
                Bundle bundle = new Bundle();
                bundle.putLong("Session", (System.currentTimeMillis() - lastResumedAt) / 1000);
                FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("HumorCategory", bundle);
            } catch (Throwable ignored) {
            }
            lastResumedAt = 0;
        }
    }

    // Rebuilds the pager and tabs only when the category list has changed
    final void updateTabs() {
        List<CategoryItem> newCategories = humorNewsManager.getCategories(
                EnumSet.of(HumorCategoryType.FunnyPictures, HumorCategoryType.Joke));
        if (!CommonUtils.listsEqual(categories, newCategories)) {
            categories = newCategories;
            // A new adapter and a new tab linker are built together, so the tab bar follows the
            // pager that now holds the new categories.
            HumorPagerAdapter adapter = new HumorPagerAdapter(getChildFragmentManager(), categories);
            mViewPager.setAdapter(adapter);
            HumorTabLinker linker = new HumorTabLinker(mViewPager, mTabBar);
            mTabBar.setUpWithAdapter(linker);
        }
    }
}
