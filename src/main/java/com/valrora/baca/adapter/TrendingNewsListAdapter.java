package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.jakarta.baca.R;
import com.mobvista.msdk.out.Campaign;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.AdBinding;
import com.valrora.baca.model_helper.NativeAdCache;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.view.IgnoreNewsPopup;
import com.valrora.baca.view.TipPopup;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * News list of one trending keyword, one row layout per item type. Rows share one inline video
 * player: playingPosition is the row that plays (-1 none) and playingId the play time handed to
 * the detail screen.
 */
public class TrendingNewsListAdapter extends BaseAdapter {
    final String keyword;
    final Fragment fragment;
    final Fragment context;
    final ListView listView;
    final boolean adjustItemLayout;
    final boolean hideEmptyComments;
    final boolean showCommentCount;
    final ImageCache imageLoader = ImageCache.getInstance();
    int playingPosition = -1;
    int playingId = 0;
    private int selectedPosition = -1;
    private final LayoutInflater inflater;
    private List<NewsItem> items = new ArrayList<>();

    public TrendingNewsListAdapter(String keyword, Fragment fragment, ListView listView, boolean adjustItemLayout) {
        this.keyword = keyword;
        this.fragment = fragment;
        this.context = fragment;
        this.listView = listView;
        this.adjustItemLayout = adjustItemLayout;
        this.hideEmptyComments = adjustItemLayout;
        this.showCommentCount = adjustItemLayout;
        this.inflater = LayoutInflater.from(BacaApp.getApplication());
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
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getNewsId();
    }

    @Override
    public int getViewTypeCount() {
        return ItemType.count() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        NewsItem item = items.get(position);
        if (ItemType.Ad.equals(item.getType())) {
            int kind = adKind(getAd(item));
            return kind < 0 ? ItemType.Ad.getIndex() : ItemType.count() + kind;
        }
        return item.getType().getIndex();
    }

    private AdBinding getAd(NewsItem item) {
        return NativeAdCache.getInstance().getCachedAdByKeyword(item, keyword);
    }

    /**
     * 0 own ad, 1 app-install ad, 2 content ad, -1 any other ad or none.
     */
    private static int adKind(AdBinding ad) {
        if (ad == null) {
            return -1;
        }
        if (ad.getItem() != null) {
            return 0;
        }
        Campaign campaign = ad.getCampaign();
        if (campaign != null && campaign.getType() == 6) {
            if ("admob_type".equals(campaign.getSubType())) {
                return 1;
            }
            if ("admob_content".equals(campaign.getSubType())) {
                return 2;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItem item = items.get(position);
        switch (item.getType()) {
            case Article: {
                View v = row(convertView, parent, R.layout.item_news_row_article);
                TrendingNewsListAdapter$ViewHolderArticle h = (TrendingNewsListAdapter$ViewHolderArticle) v.getTag();
                if (h == null) {
                    h = new TrendingNewsListAdapter$ViewHolderArticle(this);
                    bind(h, v);
                }
                set(h, item, position);
                h.bindData();
                return v;
            }
            case FunnyPic: {
                View v = row(convertView, parent, R.layout.item_news_row_funny_pic);
                TrendingNewsListAdapter$ViewHolderFunnyPic h = (TrendingNewsListAdapter$ViewHolderFunnyPic) v.getTag();
                if (h == null) {
                    h = new TrendingNewsListAdapter$ViewHolderFunnyPic(this);
                    bind(h, v);
                }
                set(h, item, position);
                h.bindData();
                return v;
            }
            case ImageGallery: {
                View v = row(convertView, parent, R.layout.item_news_row_image_gallery);
                TrendingNewsListAdapter$ViewHolderImageGallery h = (TrendingNewsListAdapter$ViewHolderImageGallery) v.getTag();
                if (h == null) {
                    h = new TrendingNewsListAdapter$ViewHolderImageGallery(this);
                    bind(h, v);
                }
                set(h, item, position);
                h.bindData();
                return v;
            }
            case Video: {
                View v = row(convertView, parent, R.layout.item_news_row_video);
                TrendingNewsListAdapter$ViewHolderVideo h = (TrendingNewsListAdapter$ViewHolderVideo) v.getTag();
                if (h == null) {
                    h = new TrendingNewsListAdapter$ViewHolderVideo(this);
                    bind(h, v);
                }
                set(h, item, position);
                h.bind();
                return v;
            }
            case Joke: {
                View v = row(convertView, parent, R.layout.item_news_row_joke);
                TrendingNewsListAdapter$ViewHolderJoke h = (TrendingNewsListAdapter$ViewHolderJoke) v.getTag();
                if (h == null) {
                    h = new TrendingNewsListAdapter$ViewHolderJoke(this);
                    bind(h, v);
                }
                set(h, item, position);
                h.bindData();
                return v;
            }
            case InFeedBanner: {
                View v = row(convertView, parent, R.layout.item_news_row_in_feed_banner);
                TrendingNewsListAdapter$ViewHolderInFeedBanner h = (TrendingNewsListAdapter$ViewHolderInFeedBanner) v.getTag();
                if (h == null) {
                    h = new TrendingNewsListAdapter$ViewHolderInFeedBanner(this);
                    bind(h, v);
                }
                set(h, item, position);
                h.bindData();
                return v;
            }
            case Ad:
                return getAdView(item, position, convertView, parent);
            default: {
                View v = convertView != null ? convertView : new View(parent.getContext());
                v.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return v;
            }
        }
    }

    private View getAdView(NewsItem item, int position, View convertView, ViewGroup parent) {
        AdBinding ad = getAd(item);
        switch (adKind(ad)) {
            case 0: {
                View v = row(convertView, parent, R.layout.item_fragment_news_list_ad_normal);
                TrendingNewsListAdapter$ViewHolderAdOwn h = (TrendingNewsListAdapter$ViewHolderAdOwn) v.getTag();
                if (h == null) {
                    h = new TrendingNewsListAdapter$ViewHolderAdOwn(this);
                    bind(h, v);
                }
                set(h, item, position);
                h.adData = ad;
                h.bindData();
                return v;
            }
            case 1: {
                View v = row(convertView, parent, R.layout.item_fragment_news_list_ad_gp_install);
                TrendingNewsListAdapter$ViewHolderAdGPAppInstall h = (TrendingNewsListAdapter$ViewHolderAdGPAppInstall) v.getTag();
                if (h == null) {
                    h = new TrendingNewsListAdapter$ViewHolderAdGPAppInstall(this);
                    bind(h, v);
                }
                set(h, item, position);
                h.adData = ad;
                h.bindData();
                return v;
            }
            case 2: {
                View v = row(convertView, parent, R.layout.item_fragment_news_list_ad_gp_content);
                TrendingNewsListAdapter$ViewHolderAdGPContent h = (TrendingNewsListAdapter$ViewHolderAdGPContent) v.getTag();
                if (h == null) {
                    h = new TrendingNewsListAdapter$ViewHolderAdGPContent(this);
                    bind(h, v);
                }
                set(h, item, position);
                h.adData = ad;
                h.bindData();
                return v;
            }
            default: {
                View v = row(convertView, parent, R.layout.item_fragment_news_list_ad_normal);
                TrendingNewsListAdapter$ViewHolderAdMV h = (TrendingNewsListAdapter$ViewHolderAdMV) v.getTag();
                if (h == null) {
                    h = new TrendingNewsListAdapter$ViewHolderAdMV(this);
                    bind(h, v);
                }
                set(h, item, position);
                h.adData = ad;
                h.bindData();
                return v;
            }
        }
    }

    private View row(View convertView, ViewGroup parent, int layoutId) {
        return convertView != null ? convertView : inflater.inflate(layoutId, parent, false);
    }

    private static void bind(BaseViewHolder holder, View view) {
        ButterKnife.bind(holder, view);
        view.setTag(holder);
    }

    private static void set(BaseViewHolder holder, NewsItem item, int position) {
        holder.news = item;
        holder.newsItem = item;
        holder.item = item;
        holder.position = position;
    }

    // --- row actions, under each name the rows use ---

    /**
     * Stops the inline player of the list (the web player rows are rebuilt on the next bind).
     */
    void stopPlayer() {
        if (playingPosition >= 0) {
            releaseVideo(playingPosition);
        }
    }

    void onNewsClicked() {
        stopPlayer();
    }

    void prepareOpenDetail() {
        stopPlayer();
    }

    /**
     * Rebinds the row that played, which puts its thumbnail back.
     */
    void releaseVideo(int position) {
        notifyDataSetChanged();
    }

    /**
     * Marks the opened row read and remembers it as the selected row.
     */
    void markClicked(int position) {
        selectedPosition = position;
        if (position >= 0 && position < items.size()) {
            AppEvent.EVENT_NEWS_OPERATION_READ.post(items.get(position).getNewsId());
        }
    }

    void markAsRead(int position) {
        markClicked(position);
    }

    void onItemOpened(int position) {
        markClicked(position);
    }

    void showTip(View anchor, String tip) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            TipPopup popup = new TipPopup(activity);
            popup.showTextOnly(tip);
            popup.showAutoDismiss(anchor);
        }
    }

    void showMessage(View anchor, String tip) {
        showTip(anchor, tip);
    }

    static void showTip(TrendingNewsListAdapter adapter, View anchor, String tip) {
        adapter.showTip(anchor, tip);
    }

    /**
     * Flips the item's favourite flag; the row icon follows when the cache reports the change.
     */
    void saveFavorite(NewsItem news, View icon) {
        NewsOperation.setFavorite(news.getNewsId(), !news.isFavorite(), null);
    }

    void toggleFavorite(NewsItem news, View icon) {
        saveFavorite(news, icon);
    }

    static void toggleFavorite(TrendingNewsListAdapter adapter, NewsItem news, View icon) {
        adapter.saveFavorite(news, icon);
    }

    /**
     * Asks why the item is not wanted; on submit the server is told and the item is dropped
     * everywhere.
     */
    void showHatePopup(View anchor, final NewsItem news) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            IgnoreNewsPopup popup = new IgnoreNewsPopup(activity);
            popup.setIgnoreTypes(news.getIgnoreTypes());
            popup.setOnIgnoreListener(new IgnoreNewsPopup.OnIgnoreListener() {
                @Override
                public void onIgnore(List<String> reasons) {
                    NewsOperation.ignoreNews(news.getNewsId(), TextUtils.join(",", reasons), null);
                }
            });
            popup.showAt(anchor);
        }
    }

    void toggleHate(View anchor, NewsItem news) {
        showHatePopup(anchor, news);
    }

    static void hateNews(TrendingNewsListAdapter adapter, View anchor, NewsItem news) {
        adapter.showHatePopup(anchor, news);
    }
}
