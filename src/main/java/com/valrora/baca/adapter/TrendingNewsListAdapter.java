package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jakarta.baca.R;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.AdBinding;
import com.valrora.baca.model_helper.NativeAdCache;

import java.util.List;

/**
 * News list of one trending keyword, one row layout per item type. Rows share one inline video
 * player: playingPosition is the row that plays (-1 none) and playingId the play time handed to
 * the detail screen.
 */
public class TrendingNewsListAdapter extends NewsRowListAdapter {
    final String keyword;
    final boolean adjustItemLayout;
    final boolean hideEmptyComments;
    final boolean showCommentCount;
    int playingId = 0;

    public TrendingNewsListAdapter(String keyword, Fragment fragment, ListView listView, boolean adjustItemLayout) {
        super(fragment, listView);
        this.keyword = keyword;
        this.adjustItemLayout = adjustItemLayout;
        this.hideEmptyComments = adjustItemLayout;
        this.showCommentCount = adjustItemLayout;
    }

    public void setNewsList(List<NewsItem> newsList) {
        this.items = newsList;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Stops the inline player and forgets the playing row.
     */
    public void stopAll() {
        stopPlayer();
        playingPosition = -1;
        playingId = 0;
        notifyDataSetChanged();
    }

    @Override
    AdBinding getAd(NewsItem item) {
        return NativeAdCache.getInstance().getCachedAdByKeyword(item, keyword);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItem item = items.get(position);
        switch (item.getType()) {
            case Article:
                return row(convertView, parent, R.layout.item_news_row_article, item, position,
                        () -> new TrendingNewsListAdapter$ViewHolderArticle(this), h -> h.bindData());
            case FunnyPic:
                return row(convertView, parent, R.layout.item_news_row_funny_pic, item, position,
                        () -> new TrendingNewsListAdapter$ViewHolderFunnyPic(this), h -> h.bindData());
            case ImageGallery:
                return row(convertView, parent, R.layout.item_news_row_image_gallery, item, position,
                        () -> new TrendingNewsListAdapter$ViewHolderImageGallery(this), h -> h.bindData());
            case Video:
                return row(convertView, parent, R.layout.item_news_row_video, item, position,
                        () -> new TrendingNewsListAdapter$ViewHolderVideo(this), h -> h.bind());
            case Joke:
                return row(convertView, parent, R.layout.item_news_row_joke, item, position,
                        () -> new TrendingNewsListAdapter$ViewHolderJoke(this), h -> h.bindData());
            case InFeedBanner:
                return row(convertView, parent, R.layout.item_news_row_in_feed_banner, item, position,
                        () -> new TrendingNewsListAdapter$ViewHolderInFeedBanner(this), h -> h.bindData());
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
                        () -> new TrendingNewsListAdapter$ViewHolderAdOwn(this), h -> { h.adData = ad; h.bindData(); });
            case 1:
                return row(convertView, parent, R.layout.item_fragment_news_list_ad_gp_install, item, position,
                        () -> new TrendingNewsListAdapter$ViewHolderAdGPAppInstall(this), h -> { h.adData = ad; h.bindData(); });
            case 2:
                return row(convertView, parent, R.layout.item_fragment_news_list_ad_gp_content, item, position,
                        () -> new TrendingNewsListAdapter$ViewHolderAdGPContent(this), h -> { h.adData = ad; h.bindData(); });
            default:
                return row(convertView, parent, R.layout.item_fragment_news_list_ad_normal, item, position,
                        () -> new TrendingNewsListAdapter$ViewHolderAdMV(this), h -> { h.adData = ad; h.bindData(); });
        }
    }

    // --- row actions, under each name the rows use ---

    void onNewsClicked() {
        stopPlayer();
    }

    void releaseVideo(int position) {
        releasePlayer(position);
    }

    void markAsRead(int position) {
        markClicked(position);
    }

    void onItemOpened(int position) {
        markClicked(position);
    }

    void showMessage(View anchor, String tip) {
        showTip(anchor, tip);
    }

    static void showTip(TrendingNewsListAdapter adapter, View anchor, String tip) {
        adapter.showTip(anchor, tip);
    }

    void saveFavorite(NewsItem news, View icon) {
        toggleFavorite(news, icon);
    }

    static void toggleFavorite(TrendingNewsListAdapter adapter, NewsItem news, View icon) {
        adapter.toggleFavorite(news, icon);
    }

    void toggleHate(View anchor, NewsItem news) {
        showHatePopup(anchor, news);
    }

    static void hateNews(TrendingNewsListAdapter adapter, View anchor, NewsItem news) {
        adapter.showHatePopup(anchor, news);
    }
}
