/*
 * Places the detail page's floating share bar during global layout passes and shows it only when
 * its Y is positive.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

import com.valrora.baca.item.ItemType;
import com.valrora.baca.util.CommonUtils;

class FloatShareLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NewsDetailFragment fragment;

    FloatShareLayoutListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // A Y of 0 means the bar is not yet placed. Once it is given a positive value, later
        // passes skip this block.
        if (fragment.mFloatShare.getY() == 0) {
            // YouTube-playable videos put the bar below the player container, and everything else
            // below the title. For example, a title at Y 300 with a 56 action bar and an 80 title
            // height gives 436.
            if (fragment.newsItem != null && fragment.newsItem.getType().equals(ItemType.Video)
                    && CommonUtils.isYouTubePlayerAvailable()
                    && CommonUtils.isYouTubeUrl(fragment.newsItem.getVideo().getUrl())) {
                fragment.mFloatShare.setY(fragment.mYoutubeContainer.getY() +
                        fragment.mYoutubeContainer.getHeight() +
                        fragment.mActionBar.getHeight() +
                        fragment.mTitle.getHeight());
            } else {
                fragment.mFloatShare.setY(fragment.mTitle.getY() +
                        fragment.mActionBar.getHeight() +
                        fragment.mTitle.getHeight());
            }
        }
        // If the views are not measured yet, the sum can be 0 and the bar stays hidden until a
        // later pass.
        if (fragment.mFloatShare.getY() > 0) {
            fragment.mFloatShare.setVisibility(View.VISIBLE);
        } else {
            fragment.mFloatShare.setVisibility(View.GONE);
        }
    }
}
