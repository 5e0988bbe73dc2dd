/*
 * Shows the signed-in user's avatar and name above a two-page pager of that user's comments: first
 * the comments they posted, then the comments they received. Both pages use the current user's id
 * from AccountHelper. In each UserCommentArgs the boolean selects received (true) or posted
 * (false), and the string is the page title. The pager adapter works with the child fragment
 * manager, and UserCommentTabLinker connects the pager to the tab bar.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.adapter.UserCommentPagerAdapter;
import com.valrora.baca.adapter.UserCommentTabLinker;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.view.BacaCircleImageView;
import com.valrora.baca.view.tabLayout.BacaRecyclerTabLayout;

import java.util.ArrayList;

public class UserCommentHomeFragment extends BaseFragment {
    @BindView(R.id.avatar)
    protected BacaCircleImageView mAvatar;

    @BindView(R.id.name)
    protected TextView mName;

    @BindView(R.id.tab_bar)
    protected BacaRecyclerTabLayout mTabBar;

    @BindView(R.id.viewpager)
    protected ViewPager mViewPager;

    @BindView(R.id.back)
    protected ViewGroup mBack;

    private ImageCache imageCache = ImageCache.getInstance();
    private AccountHelper userHelper = AccountHelper.getInstance();

    /**
     * Wired to the back view by the view binding class; it finishes the hosting activity and does
     * nothing once the fragment is detached.
     */
    @OnClick
    public void back() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public static UserCommentHomeFragment newInstance() {
        return new UserCommentHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_home, null);
        ButterKnife.bind(this, view);

        // The avatar load is tied to this fragment. This line and the ones after it need
        // getCurrentUser to return a user.
        imageCache.loadImage(this, mAvatar, userHelper.getCurrentUser().getAvatarUrl());
        mName.setText(userHelper.getCurrentUser().getName());

        ArrayList<UserCommentArgs> args = new ArrayList<>();
        args.add(new UserCommentArgs(this, userHelper.getCurrentUser().getUserId(), false, getAppString(R.string.user_posted_comment)));
        args.add(new UserCommentArgs(this, userHelper.getCurrentUser().getUserId(), true, getAppString(R.string.user_recived_comment)));
        // Uses the child fragment manager so the page fragments live inside this fragment.
        UserCommentPagerAdapter adapter = new UserCommentPagerAdapter(getChildFragmentManager(), args);
        mViewPager.setAdapter(adapter);
        UserCommentTabLinker pagerTabHelper = new UserCommentTabLinker(mViewPager, mTabBar);
        mTabBar.setUpWithAdapter(pagerTabHelper);
        return view;
    }
}
