/*
 * Shows an introductory image pager with a page indicator and lets the user skip it or step
 * through it, ending on the main screen. onCreateView builds the list of drawable ids, gives it to
 * GuidePagerAdapter and links the indicator to the pager. Skipping, or pressing next on the last
 * page, starts MainActivity and finishes the host activity, so back does not return to the guide.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.MainActivity;
import com.valrora.baca.adapter.GuidePagerAdapter;
import com.valrora.baca.view.BacaCircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    protected ViewPager mViewPager;
    @BindView(R.id.indicator)
    protected BacaCircleIndicator mIndicator;
    @BindView(R.id.skip)
    protected TextView mSkip;
    @BindView(R.id.next)
    protected ImageView mNext;

    @OnClick
    public void skip() {
        MainActivity.start(this);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @OnClick
    public void next() {
        // With the single page added in onCreateView, the pager already sits on its last page
        // (index 0 == count 1 - 1), so the first tap opens the main screen; with more pages a tap
        // advances by one.
        if (mViewPager.getCurrentItem() == (mViewPager.getAdapter().getCount() - 1)) {
            MainActivity.start(this);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }

    }

    public static GuideFragment newInstance() {
        GuideFragment fragment = new GuideFragment();
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, null);
        ButterKnife.bind(this, view);

        // Pages appear in the order of this list; only one drawable is added here.
        List<Integer> pagerList = new ArrayList<>();

        pagerList.add(R.drawable.guide_img_old1);

        GuidePagerAdapter adapter = new GuidePagerAdapter(this, pagerList);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);

        return view;
    }
}
