/*
 * Applies a refreshed news item to the image detail fragment and, while the first image is
 * showing, rebuilds the pager's image list from that news.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.ImageNewsCallback;

import java.util.ArrayList;

class ImageNewsListener implements ImageNewsCallback {
    final ImageNewsDetailFragment fragment;

    ImageNewsListener(ImageNewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNewsChanged(NewsItem newsItem) {
        // Updates for other news items, or a null item, are ignored.
        if (newsItem != null && fragment.newsId == newsItem.getNewsId()) {
            fragment.showNewsInfo(newsItem);

            if (fragment.newsInfo != null && fragment.newsInfo.getRelativeNewsIds().size() > 0
                    && fragment.mViewPager.getCurrentItem() == 0 && fragment.adapter.getCount() > 0
                        && fragment.adapter.getImageAt(0) != null && !fragment.adapter.getImageAt(0).isRelatedPage()) {
                ArrayList newsImages = new ArrayList<>();

                newsImages.addAll(fragment.newsInfo.getImages());

                if (fragment.newsInfo.getImages().size() > 0) {
                    // The first image is appended again after all others, so images a, b, c become
                    // a, b, c, a; an empty image list stays empty.
                    newsImages.add(fragment.newsInfo.getImages().get(0));
                }

                fragment.adapter.setImages(newsImages, true);
            }
        }
    }
}
