/*
 * Shows a swipeable series of full-screen guide images. Each page's view is the ImageView itself,
 * created on demand and removed when the pager drops the page.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One full-page picture per guide page, from the drawable ids given.
 */
public class GuidePagerAdapter extends PagerAdapter {
    final Fragment fragment;
    final List<Integer> images;

    public GuidePagerAdapter(Fragment fragment, List<Integer> images) {
        this.fragment = fragment;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity test works because instantiateItem returns the page view itself as its key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The list holds drawable resource ids, and ViewPager asks only for positions below
        // getCount. An empty list therefore gives no pages at all.
        imageView.setImageResource(images.get(position));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the ImageView added in instantiateItem, so this cast holds.
        container.removeView((View) object);
    }
}
