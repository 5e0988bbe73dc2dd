/*
 * Supplies a ViewPager's pages from a list of categories. Each category's type decides which
 * fragment is built, and its id and name serve as page id and tab title.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valrora.baca.fragment.NewsListFragment;
import com.valrora.baca.fragment.TrendingGridFragment;
import com.valrora.baca.item.CategoryItem;
import com.valrora.baca.item.HumorCategoryType;

import java.util.List;

/**
 * One page per category: the trending grid for a trending category, else the category's news list.
 * Pages are keyed by category id, so a new adapter over changed categories keeps each page's
 * fragment with its category.
 */
public class HumorPagerAdapter extends FragmentPagerAdapter {
    private final List<CategoryItem> categories;

    public HumorPagerAdapter(FragmentManager fm, List<CategoryItem> categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        CategoryItem category = categories.get(position);
        // A Trending type yields the grid fragment, and every other type gets the news list.
        if (category.getType() == HumorCategoryType.Trending) {
            return TrendingGridFragment.newInstance(category);
        }
        return NewsListFragment.newInstance(category);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter first looks for a fragment already stored under this id. It calls
        // getItem only when none exists.
        return categories.get(position).getId();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // HumorTabLinker shows this title as the tab text.
        return categories.get(position).getName();
    }
}
