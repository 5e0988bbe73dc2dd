/*
 * setImages rebuilds the page list and, through POSITION_NONE, makes the ViewPager recreate every
 * page. instantiateItem then builds each view on demand and returns that view itself as the page's
 * key. getImageAt lets the fragment look up a page for any position without an index error.
 */
package com.valrora.baca.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jakarta.baca.R;
import com.valrora.baca.adapter.RelativeNewsListAdapter;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.NewsListCache;
import com.valrora.baca.view.BacaMatrixImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the image-gallery detail: one zoomable image per page; with setImages(.., true) the
 * last page lists the related news instead. Tapping an image shows or hides the page chrome.
 */
class ImageNewsPagerAdapter extends PagerAdapter {
    final ImageNewsDetailFragment fragment;
    /**
     * Only setImages writes this list; each entry matches one pager position.
     */
    private final List<ImageNewsPage> pages = new ArrayList<>();

    ImageNewsPagerAdapter(ImageNewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * With lastIsRelated, the last entry of images stands for the related-news page.
     */
    void setImages(List<NewsImageInfo> images, boolean lastIsRelated) {
        // The old pages are dropped first, so a repeated call replaces the list rather than adding
        // to it.
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            // For 4 images with lastIsRelated true, positions 0 to 2 are images and position 3 is
            // the related page; an empty list makes no pages.
            pages.add(new ImageNewsPage(images.get(i), lastIsRelated && i == images.size() - 1));
        }
        // Without this call the ViewPager keeps its old count and throws once it notices that the
        // count has changed.
        notifyDataSetChanged();
    }

    ImageNewsPage getImageAt(int position) {
        // Returns null instead of throwing, so callers can pass any pager position.
        return position >= 0 && position < pages.size() ? pages.get(position) : null;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every existing page is dropped and rebuilt on notifyDataSetChanged, so a new image list
        // shows even at positions whose count has not changed.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageNewsPage page = pages.get(position);
        View view;
        if (page.isRelatedPage()) {
            ListView listView = new ListView(container.getContext());
            listView.setBackgroundResource(R.color.white);
            List<NewsItem> related = new ArrayList<>();
            if (fragment.newsInfo != null) {
                // Ids missing from NewsListCache are skipped, so the list can be shorter than
                // getRelativeNewsIds(), and empty when newsInfo is null.
                for (Long id : fragment.newsInfo.getRelativeNewsIds()) {
                    NewsItem item = NewsListCache.getInstance().getNews(id, false);
                    if (item != null) {
                        related.add(item);
                    }
                }
            }
            listView.setAdapter(new RelativeNewsListAdapter(fragment, related, null));
            view = listView;
        } else {
            BacaMatrixImageView imageView = new BacaMatrixImageView(container.getContext());
            // The same thumbnail drawable is passed for both drawable arguments.
            ImageCache.getInstance().load(fragment, imageView, page.image.getUrl(),
                    R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap goes to the fragment's shared toggleListener, with no event object.
                    fragment.toggleListener.onToggle(null);
                }
            });
            view = imageView;
        }
        // Each page fills the whole pager.
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so removing it undoes that call.
        container.removeView((View) object);
    }
}
