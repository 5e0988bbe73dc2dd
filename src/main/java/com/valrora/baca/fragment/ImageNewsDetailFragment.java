/*
 * The news id and list position come from the intent through NewsDetailFragment.newsArgs. An item
 * already in NewsListCache is shown at once, and a fetch is started whose result comes back
 * through newsListener. That listener is attached only between onStart and onStop, while
 * toggleListener is shared with the pager adapter so that image taps reach the fragment.
 * showNewsInfo and showIndex keep the title, the summary and the "n/total" counter in step with
 * the pager.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.NewsFetchCallback;
import com.valrora.baca.model_helper.NewsListCache;
import com.valrora.baca.util.EventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen of an image-gallery news item: its images in a pager with the title and the
 * summary below. Tapping an image hides or shows the bar and the text. When the item has related
 * news, a last page lists them.
 */
public class ImageNewsDetailFragment extends BaseFragment {
    ViewGroup mActionBar;
    View mSeprator;
    ViewGroup mDescriptionContainer;
    ViewPager mViewPager;
    private TextView mTitle;
    private TextView mIndex;
    private TextView mDescription;

    long newsId;
    private int newsIndex;
    private String pageId;
    private int pageIndex;
    /**
     * Read by ImageNewsPagerAdapter to build the related-news page; null until the cache or a
     * fetch supplies the item.
     */
    NewsItem newsInfo;
    ImageNewsPagerAdapter adapter;
    boolean active = true;

    final EventListener toggleListener = new ImageToggleListener(this);
    private final ImageNewsListener newsListener = new ImageNewsListener(this);

    public static ImageNewsDetailFragment newInstance(Intent intent) {
        ImageNewsDetailFragment fragment = new ImageNewsDetailFragment();
        fragment.setArguments(NewsDetailFragment.newsArgs(intent));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing keys give -1 for the id and the index, an empty page id and page 0; all four go
        // unchanged to fetchNews.
        newsId = args.getLong("key_news_id", -1);
        newsIndex = args.getInt("key_news_index", -1);
        pageId = args.getString("key_page_id", "");
        pageIndex = args.getInt("key_page_index", 0);
        // May be null when the item is not cached yet; the pager then stays empty until
        // showNewsInfo is called.
        newsInfo = NewsListCache.getInstance().getNews(newsId, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_news_detail, container, false);
        mActionBar = (ViewGroup) view.findViewById(R.id.common_action_bar);
        mSeprator = view.findViewById(R.id.seprator);
        mDescriptionContainer = (ViewGroup) view.findViewById(R.id.description_container);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        mTitle = (TextView) view.findViewById(R.id.title);
        mIndex = (TextView) view.findViewById(R.id.image_count);
        mDescription = (TextView) view.findViewById(R.id.content);
        View back = view.findViewById(R.id.action_bar_back_icon);
        back.setVisibility(View.VISIBLE);
        // Back finishes the whole activity rather than popping this fragment, and does nothing
        // once the fragment is detached.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // The adapter starts with no pages, so getCount() is 0 until images are set.
        adapter = new ImageNewsPagerAdapter(this);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        if (newsInfo != null) {
            showNewsInfo(newsInfo);
            // Images are set with false, so no related-news page is added here.
            adapter.setImages(newsInfo.getImages(), false);
            // The counter for the first page, for example "1/5" for five images.
            showIndex(0);
        }
        // The null callback leaves the result to newsListener, which is registered in onStart,
        // after this method has run.
        NewsListCache.getInstance().fetchNews(newsId, newsIndex, pageId, pageIndex, (NewsFetchCallback) null);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onStop, so the cache never calls back into a stopped
        // fragment.
        NewsListCache.getInstance().addNewsListener(newsListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        NewsListCache.getInstance().removeNewsListener(newsListener);
    }

    /**
     * Shows the item's title and summary. The first item seen also fills the pager.
     */
    final void showNewsInfo(NewsItem item) {
        // first is true for the very first item or while the pager is still empty; later updates
        // change only the text, so the pager is not rebuilt under the page the user is on.
        boolean first = newsInfo == null || adapter.getCount() == 0;
        newsInfo = item;
        mTitle.setText(item.getTitle());
        mDescription.setText(item.getSummary());
        if (first) {
            adapter.setImages(item.getImages(), false);
            // After setImages, the counter is recomputed for whatever page the pager now reports.
            showIndex(mViewPager.getCurrentItem());
        }
    }

    private void showIndex(int position) {
        // With no item yet, an empty list makes the counter blank.
        List<NewsImageInfo> images = newsInfo == null ? new ArrayList<NewsImageInfo>() : newsInfo.getImages();
        ImageNewsPage page = adapter.getImageAt(position);
        // The counter is blank for a position outside the pages, for the related-news page, or
        // when the item has no images.
        if (page == null || page.isRelatedPage() || images.isEmpty()) {
            mIndex.setText("");
        } else {
            // Positions are 0-based, so position 2 with 5 images shows "3/5".
            mIndex.setText((position + 1) + "/" + images.size());
        }
    }
}
