/*
 * Builds the home screen's pager and tab bar from the feature model's News and Trending
 * categories, and rebuilds them when that category set changes. onCreateView finds the pager and
 * tab bar, onStart registers a category listener and calls updateTabs, and onStop unregisters it,
 * so change callbacks reach this fragment only between start and stop. updateTabs compares the new
 * list with the last one shown and replaces the pager adapter and tab linker only when they
 * differ.
 */
package com.valrora.baca.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakarta.baca.R;
import com.valrora.baca.adapter.HumorPagerAdapter;
import com.valrora.baca.adapter.HumorTabLinker;
import com.valrora.baca.item.CategoryItem;
import com.valrora.baca.item.HumorCategoryType;
import com.valrora.baca.model_helper.FeatureModel;
import com.valrora.baca.model_helper.OnCategoryChangeListener;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.view.tabLayout.BacaRecyclerTabLayout;

import java.util.EnumSet;
import java.util.List;

/**
 * The home tab: one tab per news and trending category, each page the category's list.
 */
public class NormalNewsHomeFragment extends BaseFragment {
    public static final String TAG = CommonUtils.buildLogTag(NormalNewsHomeFragment.class);

    protected ViewPager mViewPager;
    protected BacaRecyclerTabLayout mTabBar;

    private final FeatureModel featureModel = FeatureModel.getInstance();
    private List<CategoryItem> categories;
    /**
     * Held in a field so that onStop removes the same instance onStart added.
     */
    private final OnCategoryChangeListener listener = new OnCategoryChangeListener() {
        @Override
        public void onChanged() {
            updateTabs();
        }
    };

    public static NormalNewsHomeFragment newInstance() {
        return new NormalNewsHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_normal_news_home, container, false);
        mViewPager = (ViewPager) view.findViewById(R.id.normal_viewpager);
        mTabBar = (BacaRecyclerTabLayout) view.findViewById(R.id.tab_bar);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        featureModel.addCategoryChangeListener(listener);
        // Called directly because changes made while the fragment was stopped were not delivered
        // to the listener.
        updateTabs();
    }

    @Override
    public void onStop() {
        super.onStop();
        featureModel.removeCategoryChangeListener(listener);
    }

    /**
     * Needs mViewPager and mTabBar, which onCreateView sets before onStart runs.
     */
    final void updateTabs() {
        List<CategoryItem> newCategories = featureModel.getCategories(
                EnumSet.of(HumorCategoryType.News, HumorCategoryType.Trending));
        // Rebuilding replaces the adapter and the tab linker, so it is done only when CommonUtils
        // reports that the lists differ.
        if (!CommonUtils.listsEqual(categories, newCategories)) {
            categories = newCategories;
            // The child fragment manager is used because the pages are fragments nested inside
            // this one.
            mViewPager.setAdapter(new HumorPagerAdapter(getChildFragmentManager(), categories));
            HumorTabLinker linker = new HumorTabLinker(mViewPager, mTabBar);
            mTabBar.setUpWithAdapter(linker);
        }
    }
}
