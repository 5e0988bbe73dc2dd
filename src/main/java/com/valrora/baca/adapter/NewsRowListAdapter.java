/*
 * Subclasses fill items and supply getAd. The base turns each item into a view type, provides
 * helpers that reuse or inflate a row view, bind its holder once and hand it the current item, and
 * carries the actions that rows trigger. No getView is given here, so each subclass draws its rows
 * with these helpers.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.mobvista.msdk.out.Campaign;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.AdBinding;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.view.IgnoreNewsPopup;
import com.valrora.baca.view.TipPopup;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * What the search and trending result lists share: the items, one row layout per item type (ads
 * by kind), the row holders' set-up and the row actions. Rows share one inline video player:
 * playingPosition is the row that plays (-1 none).
 */
public abstract class NewsRowListAdapter extends BaseAdapter {
    final Fragment fragment;
    final Fragment context;
    final ListView listView;
    final ImageCache imageLoader = ImageCache.getInstance();
    int playingPosition = -1;
    int selectedPosition = -1;
    private final LayoutInflater inflater;
    List<NewsItem> items = new ArrayList<>();

    NewsRowListAdapter(Fragment fragment, ListView listView) {
        this.fragment = fragment;
        this.context = fragment;
        this.listView = listView;
        // The inflater uses the application context, so rows inflated here take the application's
        // theme, not the activity's.
        this.inflater = LayoutInflater.from(BacaApp.getApplication());
    }

    /**
     * The cached ad shown for an ad item, or null.
     */
    abstract AdBinding getAd(NewsItem item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions map straight to items with no header row; a position outside the list throws.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getNewsId();
    }

    @Override
    public int getViewTypeCount() {
        // Item types use ids 0 to count minus 1 and the three ad kinds take the next three ids,
        // hence count plus 3.
        return ItemType.count() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        NewsItem item = items.get(position);
        if (ItemType.Ad.equals(item.getType())) {
            int kind = adKind(getAd(item));
            // Example: if ItemType.count() were 8, an app-install ad (kind 1) would get id 9, and
            // an ad with no known kind would take the Ad type's own index.
            return kind < 0 ? ItemType.Ad.getIndex() : ItemType.count() + kind;
        }
        return item.getType().getIndex();
    }

    /**
     * 0 own ad, 1 app-install ad, 2 content ad, -1 any other ad or none.
     */
    static int adKind(AdBinding ad) {
        if (ad == null) {
            return -1;
        }
        // An ad with its own item counts as own even if it also has a campaign.
        if (ad.getItem() != null) {
            return 0;
        }
        Campaign campaign = ad.getCampaign();
        // Only a campaign of type 6 is split by sub-type, and the sub-type must match one of the
        // two strings exactly.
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

    /**
     * The row for an item type the lists do not show: an empty view of no height.
     */
    static View emptyRow(View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : new View(parent.getContext());
        // A zero height with match-parent width hides the row while still giving the position a
        // view. The params are set again on a recycled view too.
        v.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return v;
    }

    /**
     * The row's view: convertView, which the list hands back for the same type, or the layout
     * inflated.
     */
    View rowView(View convertView, ViewGroup parent, int layoutId) {
        // A recycled view already carries its holder, so keepHolder belongs only on the freshly
        // inflated branch.
        return convertView != null ? convertView : inflater.inflate(layoutId, parent, false);
    }

    /**
     * The holder is bound once per inflated view, then cached in the view tag.
     */
    static void keepHolder(BaseViewHolder holder, View v) {
        ButterKnife.bind(holder, v);
        v.setTag(holder);
    }

    /**
     * Hands the holder its item, under each name the holders read, and the row's position.
     */
    static void setItem(BaseViewHolder holder, NewsItem item, int position) {
        // Runs on every bind, since a recycled holder still holds the previous row's item and
        // position.
        holder.news = item;
        holder.newsItem = item;
        holder.item = item;
        holder.position = position;
    }

    /**
     * Stops the inline player of the list (the web player rows are rebuilt on the next bind).
     */
    void stopPlayer() {
        // At -1 nothing plays and nothing is redrawn.
        if (playingPosition >= 0) {
            releasePlayer(playingPosition);
        }
    }

    void prepareOpenDetail() {
        stopPlayer();
    }

    /**
     * Rebinds the row that played, which puts its thumbnail back.
     */
    void releasePlayer(int position) {
        // All visible rows are rebound, including the one at position.
        notifyDataSetChanged();
    }

    /**
     * Marks the opened row read and remembers it as the selected row.
     */
    void markClicked(int position) {
        // selectedPosition takes any value, even one out of range, while the read event is posted
        // only for a position inside the list.
        selectedPosition = position;
        if (position >= 0 && position < items.size()) {
            AppEvent.EVENT_NEWS_OPERATION_READ.post(items.get(position).getNewsId());
        }
    }

    void showTip(View anchor, String tip) {
        // With no attached activity, no tip is shown.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            TipPopup popup = new TipPopup(activity);
            popup.showTextOnly(tip);
            popup.showAutoDismiss(anchor);
        }
    }

    /**
     * Flips the item's favourite flag; the row icon follows when the cache reports the change.
     */
    void toggleFavorite(NewsItem news, View icon) {
        // No callback is passed, so this call does not wait for the result.
        NewsOperation.setFavorite(news.getNewsId(), !news.isFavorite(), null);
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
                    // The reasons go as one comma-separated string; for example, reasons a and b
                    // become a,b.
                    NewsOperation.ignoreNews(news.getNewsId(), TextUtils.join(",", reasons), null);
                }
            });
            popup.showAt(anchor);
        }
    }
}
