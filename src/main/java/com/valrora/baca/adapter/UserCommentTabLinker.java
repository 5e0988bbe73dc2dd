/*
 * Links a ViewPager to a BacaRecyclerTabLayout with HumorTabLinker's behaviour unchanged; only the
 * type name differs.
 */
package com.valrora.baca.adapter;

import android.support.v4.view.ViewPager;

import com.valrora.baca.view.tabLayout.BacaRecyclerTabLayout;

/**
 * The tabs of the comment home (posted / received): the same pager link as the humor tabs.
 */
public class UserCommentTabLinker extends HumorTabLinker {
    public UserCommentTabLinker(ViewPager viewPager, BacaRecyclerTabLayout tabLayout) {
        super(viewPager, tabLayout);
    }
}
