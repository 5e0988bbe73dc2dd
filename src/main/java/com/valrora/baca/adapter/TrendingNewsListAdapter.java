/*
 * Turns the news list of one keyword into rows. getView switches on the item type, gets a row view
 * for that type's layout from rowView, and reuses or creates the matching holder kept in the
 * view's tag. Ad items are looked up in NativeAdCache by item and keyword, and the kind of ad
 * found picks the layout and the holder. Each bind helper stores the item and position on the
 * holder before the holder fills its views. The remaining package methods are thin names over the
 * base class that holders call back into, for player control, read marks, tips, favorites and the
 * hate popup.
 */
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
 * player: playingPosition is the row that plays (-1 none) and playTime the play time handed to
 * the detail screen.
 */
public class TrendingNewsListAdapter extends NewsRowListAdapter {
    final String keyword;
    /**
     * adjustItemLayout also fills hideEmptyComments and showCommentCount, so the three flags
     * always agree.
     */
    final boolean adjustItemLayout;
    final boolean hideEmptyComments;
    final boolean showCommentCount;
    /**
     * Play time for the detail screen; in this class only stopAll sets it, back to 0.
     */
    int playTime = 0;

    public TrendingNewsListAdapter(String keyword, Fragment fragment, ListView listView, boolean adjustItemLayout) {
        super(fragment, listView);
        this.keyword = keyword;
        this.adjustItemLayout = adjustItemLayout;
        this.hideEmptyComments = adjustItemLayout;
        this.showCommentCount = adjustItemLayout;
    }

    public void setNewsList(List<NewsItem> newsList) {
        // Kept by reference, not copied, so the caller's later changes appear on the next redraw.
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
        // Stops playback first, then clears playingPosition and playTime. The redraw that follows
        // lets every row rebind with no row marked as playing.
        stopPlayer();
        playingPosition = -1;
        playTime = 0;
        notifyDataSetChanged();
    }

    @Override
    AdBinding getAd(NewsItem item) {
        // The keyword is part of the lookup, so the ad found depends on which keyword this list
        // shows.
        return NativeAdCache.getInstance().getCachedAdByKeyword(item, keyword);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // There is no bounds check, so position must be below the item count the list was told
        // about.
        NewsItem item = items.get(position);
        View v;
        // Each case must pair its layout with its holder type, because the bind helper casts the
        // view's tag to that type.
        switch (item.getType()) {
            case Article:
                v = rowView(convertView, parent, R.layout.item_news_row_article);
                bindArticle(v, item, position).bindData();
                return v;
            case FunnyPic:
                v = rowView(convertView, parent, R.layout.item_news_row_funny_pic);
                bindFunnyPic(v, item, position).bindData();
                return v;
            case ImageGallery:
                v = rowView(convertView, parent, R.layout.item_news_row_image_gallery);
                bindImageGallery(v, item, position).bindData();
                return v;
            case Video:
                v = rowView(convertView, parent, R.layout.item_news_row_video);
                // Video rows fill through bind, and all other rows through bindData.
                bindVideo(v, item, position).bind();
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
                // Item types with no case get the base class's empty row.
                return emptyRow(convertView, parent);
        }
    }

    private View getAdView(NewsItem item, int position, View convertView, ViewGroup parent) {
        AdBinding ad = getAd(item);
        View v;
        // Kind 0 uses the own-ad holder, 1 the Google app-install holder and 2 the Google content
        // holder. Any other value uses the MV holder on the same normal layout as kind 0.
        switch (adKind(ad)) {
            case 0:
                v = rowView(convertView, parent, R.layout.item_fragment_news_list_ad_normal);
                bindAdOwn(v, item, position, ad).bindData();
                return v;
            case 1:
                v = rowView(convertView, parent, R.layout.item_fragment_news_list_ad_gp_install);
                bindAdGPAppInstall(v, item, position, ad).bindData();
                return v;
            case 2:
                v = rowView(convertView, parent, R.layout.item_fragment_news_list_ad_gp_content);
                bindAdGPContent(v, item, position, ad).bindData();
                return v;
            default:
                v = rowView(convertView, parent, R.layout.item_fragment_news_list_ad_normal);
                bindAdMV(v, item, position, ad).bindData();
                return v;
        }
    }

    /**
     * Reuses the holder kept in the view's tag, or on first use creates one and stores it with
     * keepHolder; the tag must be null or an article holder. setItem then gives the holder the
     * current item and position, and every helper below works the same way.
     */
    private TrendingNewsListAdapter$ViewHolderArticle bindArticle(View v, NewsItem item, int position) {
        TrendingNewsListAdapter$ViewHolderArticle data = (TrendingNewsListAdapter$ViewHolderArticle) v.getTag();
        if (data == null) {
            data = new TrendingNewsListAdapter$ViewHolderArticle(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        return data;
    }

    private TrendingNewsListAdapter$ViewHolderFunnyPic bindFunnyPic(View v, NewsItem item, int position) {
        TrendingNewsListAdapter$ViewHolderFunnyPic data = (TrendingNewsListAdapter$ViewHolderFunnyPic) v.getTag();
        if (data == null) {
            data = new TrendingNewsListAdapter$ViewHolderFunnyPic(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        return data;
    }

    private TrendingNewsListAdapter$ViewHolderImageGallery bindImageGallery(View v, NewsItem item, int position) {
        TrendingNewsListAdapter$ViewHolderImageGallery data = (TrendingNewsListAdapter$ViewHolderImageGallery) v.getTag();
        if (data == null) {
            data = new TrendingNewsListAdapter$ViewHolderImageGallery(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        return data;
    }

    private TrendingNewsListAdapter$ViewHolderVideo bindVideo(View v, NewsItem item, int position) {
        TrendingNewsListAdapter$ViewHolderVideo data = (TrendingNewsListAdapter$ViewHolderVideo) v.getTag();
        if (data == null) {
            data = new TrendingNewsListAdapter$ViewHolderVideo(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        return data;
    }

    private TrendingNewsListAdapter$ViewHolderJoke bindJoke(View v, NewsItem item, int position) {
        TrendingNewsListAdapter$ViewHolderJoke data = (TrendingNewsListAdapter$ViewHolderJoke) v.getTag();
        if (data == null) {
            data = new TrendingNewsListAdapter$ViewHolderJoke(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        return data;
    }

    private TrendingNewsListAdapter$ViewHolderInFeedBanner bindInFeedBanner(View v, NewsItem item, int position) {
        TrendingNewsListAdapter$ViewHolderInFeedBanner data = (TrendingNewsListAdapter$ViewHolderInFeedBanner) v.getTag();
        if (data == null) {
            data = new TrendingNewsListAdapter$ViewHolderInFeedBanner(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        return data;
    }

    private TrendingNewsListAdapter$ViewHolderAdOwn bindAdOwn(View v, NewsItem item, int position, AdBinding ad) {
        TrendingNewsListAdapter$ViewHolderAdOwn data = (TrendingNewsListAdapter$ViewHolderAdOwn) v.getTag();
        if (data == null) {
            data = new TrendingNewsListAdapter$ViewHolderAdOwn(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        // Written on every call, null included, so a reused holder never keeps the previous row's
        // ad; bindData reads it right after.
        data.adData = ad;
        return data;
    }

    private TrendingNewsListAdapter$ViewHolderAdGPAppInstall bindAdGPAppInstall(View v, NewsItem item, int position, AdBinding ad) {
        TrendingNewsListAdapter$ViewHolderAdGPAppInstall data = (TrendingNewsListAdapter$ViewHolderAdGPAppInstall) v.getTag();
        if (data == null) {
            data = new TrendingNewsListAdapter$ViewHolderAdGPAppInstall(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        data.adData = ad;
        return data;
    }

    private TrendingNewsListAdapter$ViewHolderAdGPContent bindAdGPContent(View v, NewsItem item, int position, AdBinding ad) {
        TrendingNewsListAdapter$ViewHolderAdGPContent data = (TrendingNewsListAdapter$ViewHolderAdGPContent) v.getTag();
        if (data == null) {
            data = new TrendingNewsListAdapter$ViewHolderAdGPContent(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        data.adData = ad;
        return data;
    }

    private TrendingNewsListAdapter$ViewHolderAdMV bindAdMV(View v, NewsItem item, int position, AdBinding ad) {
        TrendingNewsListAdapter$ViewHolderAdMV data = (TrendingNewsListAdapter$ViewHolderAdMV) v.getTag();
        if (data == null) {
            data = new TrendingNewsListAdapter$ViewHolderAdMV(this);
            keepHolder(data, v);
        }
        setItem(data, item, position);
        data.adData = ad;
        return data;
    }

    void onNewsClicked() {
        // A tap on a row stops the shared player; unlike stopAll, this does not reset
        // playingPosition or playTime.
        stopPlayer();
    }

    void releaseVideo(int position) {
        // Releases the player of the given row through the base class.
        releasePlayer(position);
    }

    void markAsRead(int position) {
        // markAsRead and onItemOpened both reach markClicked, so they have the same effect.
        markClicked(position);
    }

    void onItemOpened(int position) {
        markClicked(position);
    }

    void showMessage(View anchor, String tip) {
        // Shows tip next to anchor through the base class.
        showTip(anchor, tip);
    }

    void saveFavorite(NewsItem news, View icon) {
        // The argument order here is news then icon, and it is passed on unchanged.
        toggleFavorite(news, icon);
    }

    void toggleHate(View anchor, NewsItem news) {
        // Only shows the hate popup at anchor; this method itself toggles nothing.
        showHatePopup(anchor, news);
    }
}
