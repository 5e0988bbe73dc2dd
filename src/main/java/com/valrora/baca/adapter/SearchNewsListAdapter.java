/*
 * Turns a list of NewsItem search results into list rows. getView switches on the item type, gets
 * a row view for that type's layout through rowView, and reuses or creates the matching holder
 * kept in the view's tag. Ad items are first looked up in the NativeAdCache, and the kind of ad
 * found picks both the layout and the holder. Each bind helper stores the item and position on the
 * holder before the holder fills its views, so holders never draw stale data. Tap handlers reach
 * back to this adapter through the holder, for example to set playingPosition or to stop the
 * shared player.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jakarta.baca.R;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.AdBinding;
import com.valrora.baca.model_helper.NativeAdCache;
import com.valrora.baca.model_helper.SearchModel;
import com.valrora.baca.util.AppEvent;

import java.util.List;

/**
 * Search results, one row layout per item type, under the search-ad header of the list. Rows
 * share one inline video player: playingPosition is the row that plays (-1 none) and playTime the
 * play time handed to the detail screen.
 */
public class SearchNewsListAdapter extends NewsRowListAdapter {
    final SearchModel searchModel;
    final Fragment host;
    /**
     * hideEmptyComment and showCommentCount both take the same constructor flag, so they are
     * always equal.
     */
    final boolean hideEmptyComment;
    final boolean showCommentCount;
    /**
     * Another name for the inherited imageLoader; both refer to one object.
     */
    final ImageCache imageCache = imageLoader;
    /**
     * clickTracker, newsReadRecorder and tracker are three names for one ReadRecorder instance.
     */
    final ReadRecorder clickTracker = new ReadRecorder(this);
    final ReadRecorder newsReadRecorder = clickTracker;
    final ReadRecorder tracker = clickTracker;
    /**
     * Starts at 0 and, unlike in TrendingNewsListAdapter, is not reset by stopVideo.
     */
    int playTime = 0;

    public SearchNewsListAdapter(Fragment fragment, ListView listView, SearchModel searchModel, boolean hideEmptyComment) {
        super(fragment, listView);
        this.searchModel = searchModel;
        this.host = fragment;
        this.hideEmptyComment = hideEmptyComment;
        this.showCommentCount = hideEmptyComment;
    }

    public void setData(List<NewsItem> results) {
        // The list is kept by reference, not copied, so later changes by the caller show up on the
        // next redraw.
        this.items = results;
        notifyDataSetChanged();
    }

    /**
     * Marks an opened row read.
     */
    static final class ReadRecorder {
        final SearchNewsListAdapter adapter;

        ReadRecorder(SearchNewsListAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Posts the news id as EVENT_NEWS_OPERATION_READ; track and trackClick both come here, so
         * all three post the same event.
         */
        void record(NewsItem item) {
            AppEvent.EVENT_NEWS_OPERATION_READ.post(item.getNewsId());
        }

        void track(NewsItem item) {
            record(item);
        }

        void trackClick(NewsItem item) {
            record(item);
        }
    }

    @Override
    AdBinding getAd(NewsItem item) {
        // Ads are looked up by item only, unlike the trending adapter, which also keys on its
        // keyword; a null result still reaches adKind.
        return NativeAdCache.getInstance().getCachedAd(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // There is no bounds check, so position must be below the item count the list was told
        // about.
        NewsItem item = items.get(position);
        View v;
        // Each case must use the layout that matches its holder, because the bind helper casts the
        // view's tag to that holder type.
        switch (item.getType()) {
            case Article:
                v = rowView(convertView, parent, R.layout.item_news_row_article);
                // Image galleries, jokes and in-feed banners fill through bindData, articles and
                // funny pics through bind, and videos through bindVideo.
                bindArticle(v, item, position).bind();
                return v;
            case FunnyPic:
                v = rowView(convertView, parent, R.layout.item_news_row_funny_pic);
                bindFunnyPic(v, item, position).bind();
                return v;
            case ImageGallery:
                v = rowView(convertView, parent, R.layout.item_news_row_image_gallery);
                bindImageGallery(v, item, position).bindData();
                return v;
            case Video:
                v = rowView(convertView, parent, R.layout.item_news_row_video);
                bindVideo(v, item, position).bindVideo();
                return v;
            case Joke:
                v = rowView(convertView, parent, R.layout.item_news_row_joke);
                bindJoke(v, item, position).bindData();
                return v;
            case InFeedBanner:
                v = rowView(convertView, parent, R.layout.item_news_row_in_feed_banner);
                bindInFeedBanner(v, item, position).bindData();
                return v;
            case Ad:
                return getAdView(item, position, convertView, parent);
            default:
                // Types with no case here get the base class's empty row.
                return emptyRow(convertView, parent);
        }
    }

    private View getAdView(NewsItem item, int position, View convertView, ViewGroup parent) {
        AdBinding ad = getAd(item);
        View v;
        // Kind 0 uses the own-ad holder, 1 the Google app-install holder and 2 the Google content
        // holder. Every other value falls to the MV holder, which shares the normal ad layout with
        // kind 0.
        switch (adKind(ad)) {
            case 0:
                v = rowView(convertView, parent, R.layout.item_fragment_news_list_ad_normal);
                bindAdOwn(v, item, position, ad).bind();
                return v;
            case 1:
                v = rowView(convertView, parent, R.layout.item_fragment_news_list_ad_gp_install);
                bindAdGPAppInstall(v, item, position, ad).bind();
                return v;
            case 2:
                v = rowView(convertView, parent, R.layout.item_fragment_news_list_ad_gp_content);
                bindAdGPContent(v, item, position, ad).bind();
                return v;
            default:
                v = rowView(convertView, parent, R.layout.item_fragment_news_list_ad_normal);
                bindAdMV(v, item, position, ad).bind();
                return v;
        }
    }

    /**
     * Reuses the holder stored in the view's tag, or on first use creates one and keeps it with
     * keepHolder; the tag must be null or an article holder. setItem then points the holder at the
     * current item and position, and every bind helper below works the same way.
     */
    private SearchNewsListAdapter$ViewHolderArticle bindArticle(View v, NewsItem item, int position) {
        SearchNewsListAdapter$ViewHolderArticle data = (SearchNewsListAdapter$ViewHolderArticle) v.getTag();
        if (data == null) {
            data = new SearchNewsListAdapter$ViewHolderArticle(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        return data;
    }

    private SearchNewsListAdapter$ViewHolderFunnyPic bindFunnyPic(View v, NewsItem item, int position) {
        SearchNewsListAdapter$ViewHolderFunnyPic data = (SearchNewsListAdapter$ViewHolderFunnyPic) v.getTag();
        if (data == null) {
            data = new SearchNewsListAdapter$ViewHolderFunnyPic(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        return data;
    }

    private SearchNewsListAdapter$ViewHolderImageGallery bindImageGallery(View v, NewsItem item, int position) {
        SearchNewsListAdapter$ViewHolderImageGallery data = (SearchNewsListAdapter$ViewHolderImageGallery) v.getTag();
        if (data == null) {
            data = new SearchNewsListAdapter$ViewHolderImageGallery(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        return data;
    }

    private SearchNewsListAdapter$ViewHolderVideo bindVideo(View v, NewsItem item, int position) {
        SearchNewsListAdapter$ViewHolderVideo data = (SearchNewsListAdapter$ViewHolderVideo) v.getTag();
        if (data == null) {
            data = new SearchNewsListAdapter$ViewHolderVideo(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        return data;
    }

    private SearchNewsListAdapter$ViewHolderJoke bindJoke(View v, NewsItem item, int position) {
        SearchNewsListAdapter$ViewHolderJoke data = (SearchNewsListAdapter$ViewHolderJoke) v.getTag();
        if (data == null) {
            data = new SearchNewsListAdapter$ViewHolderJoke(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        return data;
    }

    private SearchNewsListAdapter$ViewHolderInFeedBanner bindInFeedBanner(View v, NewsItem item, int position) {
        SearchNewsListAdapter$ViewHolderInFeedBanner data = (SearchNewsListAdapter$ViewHolderInFeedBanner) v.getTag();
        if (data == null) {
            data = new SearchNewsListAdapter$ViewHolderInFeedBanner(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        return data;
    }

    private SearchNewsListAdapter$ViewHolderAdOwn bindAdOwn(View v, NewsItem item, int position, AdBinding ad) {
        SearchNewsListAdapter$ViewHolderAdOwn data = (SearchNewsListAdapter$ViewHolderAdOwn) v.getTag();
        if (data == null) {
            data = new SearchNewsListAdapter$ViewHolderAdOwn(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        // Set after setItem and on every call, even when null, so a reused holder never shows the
        // ad of the row it drew before; bind reads it right after.
        data.ad = ad;
        return data;
    }

    private SearchNewsListAdapter$ViewHolderAdGPAppInstall bindAdGPAppInstall(View v, NewsItem item, int position, AdBinding ad) {
        SearchNewsListAdapter$ViewHolderAdGPAppInstall data = (SearchNewsListAdapter$ViewHolderAdGPAppInstall) v.getTag();
        if (data == null) {
            data = new SearchNewsListAdapter$ViewHolderAdGPAppInstall(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        data.ad = ad;
        return data;
    }

    private SearchNewsListAdapter$ViewHolderAdGPContent bindAdGPContent(View v, NewsItem item, int position, AdBinding ad) {
        SearchNewsListAdapter$ViewHolderAdGPContent data = (SearchNewsListAdapter$ViewHolderAdGPContent) v.getTag();
        if (data == null) {
            data = new SearchNewsListAdapter$ViewHolderAdGPContent(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        data.ad = ad;
        return data;
    }

    private SearchNewsListAdapter$ViewHolderAdMV bindAdMV(View v, NewsItem item, int position, AdBinding ad) {
        SearchNewsListAdapter$ViewHolderAdMV data = (SearchNewsListAdapter$ViewHolderAdMV) v.getTag();
        if (data == null) {
            data = new SearchNewsListAdapter$ViewHolderAdMV(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        data.ad = ad;
        return data;
    }

    /**
     * Only stops the shared player; playingPosition and playTime are left as they are.
     */
    void stopVideo() {
        stopPlayer();
    }

    /**
     * A tap on a row stops any inline playback.
     */
    void onItemClick() {
        stopPlayer();
    }

    /**
     * Stores the tapped row in the inherited selectedPosition.
     */
    void setLastClickPosition(int position) {
        selectedPosition = position;
    }
}
