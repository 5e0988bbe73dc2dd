package com.valrora.baca.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApplication;
import com.valrora.baca.fragment.GameNewsListFragmentInner;
import com.valrora.baca.item.Category;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pager with one page per Category. The list passed in is kept as is, so a change to it changes
 * getCount and needs notifyDataSetChanged.
 */
public class GameNewsListInnerPagerAdapter extends FragmentStatePagerAdapter {

    private LayoutInflater mLayoutInflater;

    private Fragment mFragment;

    private Map<Integer, Fragment> mFragmentList = new HashMap<Integer, Fragment>();

    private List<Category> mCategories;


    public GameNewsListInnerPagerAdapter(Fragment fragment, FragmentManager fm,
                                         List<Category> categories) {
        super(fm);
        this.mLayoutInflater = LayoutInflater.from(BacaApplication.getAppContext());
        this.mCategories = categories;
        this.mFragment = fragment;
    }

    public Category getCategory(int position) {
        return this.mCategories.get(position);
    }

    @Override
    public int getCount() {
        return this.mCategories.size();
    }

    /**
     * Returns null for a position whose page was not made yet.
     */
    public Fragment getFragment(int position) {
        Fragment fragment=null;
        try {
            fragment=mFragmentList.get(position);
        } catch (Throwable e) {

        }
        return fragment;
    }

    /**
     * The new fragment is kept under its position, so a page made again replaces the old one.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment newFragment=GameNewsListFragmentInner.newInstance(mCategories.get(position),position);
        mFragmentList.put(position, newFragment);
        return newFragment;
    }

    public String getName(int position) {
        return this.mCategories.get(position).getName();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.mCategories.get(position).getName();
    }

    /**
     * A miniLength of 0 or less keeps the layout's own minimum width. The root is tagged with the
     * category type so callers can read it back from the tab.
     */
    public View getTabViewBig(int position, int miniLength) {
        // With a null parent, the layout params of the XML root are not applied.
        View root = this.mLayoutInflater.inflate(R.layout.item_game_news_tab2, null);
        ImageView key = (ImageView) root.findViewById(R.id.image);
        TextView value = (TextView) root.findViewById(androidx.media.R.id.text);
        // GameNews categories get the news icon, and every other type gets the video icon.
        if (Category.CategoryType.GameNews.equals(mCategories.get(position).getType())) {
            key.setImageResource(R.drawable.ic_game_tab_news);
        } else {
            key.setImageResource(R.drawable.ic_game_tab_video);
        }
        value.setText(mCategories.get(position).getName());
        if (miniLength > 0) {
            root.setMinimumWidth(miniLength);
        }
        root.setTag(mCategories.get(position).getType());
        return root;
    }
}
