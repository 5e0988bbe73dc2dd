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
    final boolean hideEmptyComment;
    final boolean showCommentCount;
    final ImageCache imageCache = imageLoader;
    final ReadRecorder clickTracker = new ReadRecorder(this);
    final ReadRecorder newsReadRecorder = clickTracker;
    final ReadRecorder tracker = clickTracker;
    int playTime = 0;

    public SearchNewsListAdapter(Fragment fragment, ListView listView, SearchModel searchModel, boolean hideEmptyComment) {
        super(fragment, listView);
        this.searchModel = searchModel;
        this.host = fragment;
        this.hideEmptyComment = hideEmptyComment;
        this.showCommentCount = hideEmptyComment;
    }

    public void setData(List<NewsItem> results) {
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
        return NativeAdCache.getInstance().getCachedAd(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItem item = items.get(position);
        switch (item.getType()) {
            case Article:
                return row(convertView, parent, R.layout.item_news_row_article, item, position,
                        () -> new SearchNewsListAdapter$ViewHolderArticle(this), h -> h.bind());
            case FunnyPic:
                return row(convertView, parent, R.layout.item_news_row_funny_pic, item, position,
                        () -> new SearchNewsListAdapter$ViewHolderFunnyPic(this), h -> h.bind());
            case ImageGallery:
                return row(convertView, parent, R.layout.item_news_row_image_gallery, item, position,
                        () -> new SearchNewsListAdapter$ViewHolderImageGallery(this), h -> h.bindData());
            case Video:
                return row(convertView, parent, R.layout.item_news_row_video, item, position,
                        () -> new SearchNewsListAdapter$ViewHolderVideo(this), h -> h.bindVideo());
            case Joke:
                return row(convertView, parent, R.layout.item_news_row_joke, item, position,
                        () -> new SearchNewsListAdapter$ViewHolderJoke(this), h -> h.bindData());
            case InFeedBanner:
                return row(convertView, parent, R.layout.item_news_row_in_feed_banner, item, position,
                        () -> new SearchNewsListAdapter$ViewHolderInFeedBanner(this), h -> h.bindData());
            case Ad:
                return getAdView(item, position, convertView, parent);
            default:
                return emptyRow(convertView, parent);
        }
    }

    private View getAdView(NewsItem item, int position, View convertView, ViewGroup parent) {
        AdBinding ad = getAd(item);
        switch (adKind(ad)) {
            case 0:
                return row(convertView, parent, R.layout.item_fragment_news_list_ad_normal, item, position,
                        () -> new SearchNewsListAdapter$ViewHolderAdOwn(this), h -> { h.ad = ad; h.bind(); });
            case 1:
                return row(convertView, parent, R.layout.item_fragment_news_list_ad_gp_install, item, position,
                        () -> new SearchNewsListAdapter$ViewHolderAdGPAppInstall(this), h -> { h.ad = ad; h.bind(); });
            case 2:
                return row(convertView, parent, R.layout.item_fragment_news_list_ad_gp_content, item, position,
                        () -> new SearchNewsListAdapter$ViewHolderAdGPContent(this), h -> { h.ad = ad; h.bind(); });
            default:
                return row(convertView, parent, R.layout.item_fragment_news_list_ad_normal, item, position,
                        () -> new SearchNewsListAdapter$ViewHolderAdMV(this), h -> { h.ad = ad; h.bind(); });
        }
    }

    // --- row actions, under each name the rows use ---

    void stopVideo() {
        stopPlayer();
    }

    void onItemClick() {
        stopPlayer();
    }

    void setLastClickPosition(int position) {
        selectedPosition = position;
    }

    static void showTip(SearchNewsListAdapter adapter, View anchor, String tip) {
        adapter.showTip(anchor, tip);
    }

    static void showHint(SearchNewsListAdapter adapter, View anchor, String tip) {
        adapter.showTip(anchor, tip);
    }

    static void toggleFavorite(SearchNewsListAdapter adapter, NewsItem news, View icon) {
        adapter.toggleFavorite(news, icon);
    }

    static void saveFavorite(SearchNewsListAdapter adapter, NewsItem news, View icon) {
        adapter.toggleFavorite(news, icon);
    }

    static void toggleHate(SearchNewsListAdapter adapter, View anchor, NewsItem news) {
        adapter.showHatePopup(anchor, news);
    }

    static void hateNews(SearchNewsListAdapter adapter, View anchor, NewsItem news) {
        adapter.showHatePopup(anchor, news);
    }
}
