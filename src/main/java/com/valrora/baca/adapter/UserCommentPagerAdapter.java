/*
 * Backs a ViewPager with one UserCommentListFragment per entry of tabs. The page count is the list
 * size, each page's fragment is built from its entry's comment id and anonymous flag, and the tab
 * title is the entry's content text.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valrora.baca.fragment.UserCommentArgs;
import com.valrora.baca.fragment.UserCommentListFragment;

import java.util.List;

/**
 * One page of comments per tab: the user id and reply flag of each tab, titled by its text.
 */
public class UserCommentPagerAdapter extends FragmentPagerAdapter {
    private final List<UserCommentArgs> tabs;

    public UserCommentPagerAdapter(FragmentManager fm, List<UserCommentArgs> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
        // each page's fragment is made once and then reused.
        UserCommentArgs tab = tabs.get(position);
        return UserCommentListFragment.newInstance(tab.getCommentId(), tab.isAnonymous());
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getContent();
    }
}
