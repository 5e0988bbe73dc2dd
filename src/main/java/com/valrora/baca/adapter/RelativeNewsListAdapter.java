/*
 * Supplies rows for a list of related news that mixes news items with ad slots. getView picks a
 * layout from each item's type. News types reuse the recycled row and the holder in its tag. An Ad
 * item always gets a freshly inflated ad layout chosen from the constructor's AdBinding: the own
 * ad item first, then campaign type and subtype, else a collapsed generic row. Each bind helper
 * creates or reuses a holder and sets its fields before the caller runs bind(). The Google ad
 * holders store the latest ad in adView and nativeAd so destroyAds() can release it.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.AdBinding;
import com.mobvista.msdk.out.Campaign;

import java.util.List;

public class RelativeNewsListAdapter extends BaseAdapter {

    /**
     * Set only by the Google ad holders during bind; destroyAds() destroys it when it is one of
     * the two Google native ad view types.
     */
    View adView;
    /**
     * Held as Object and tested against both Google native ad classes in destroyAds(); any other
     * type is left alone.
     */
    Object nativeAd;
    private List<NewsItem> items;
    private LayoutInflater inflater;

    Fragment fragment;
    ImageCache imageCache;
    /**
     * One binding serves the whole adapter, so every Ad row in this list shows the same source;
     * null sends each Ad row to a collapsed generic holder.
     */
    private AdBinding adData;

    public RelativeNewsListAdapter(Fragment fragment, List<NewsItem> items, AdBinding adData) {
        this.fragment = fragment;
        this.items = items;
        this.adData = adData;
        this.inflater = LayoutInflater.from(BacaApp.getApplication());
        this.imageCache = ImageCache.getInstance();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * Releases the Google ad the adapter recorded last. The ad object and the view each sit in
     * their own try block that catches Throwable, so a failure on the first step still lets the
     * second run, and nothing reaches the holder's bind().
     */
    public void destroyAds() {
        try {
            // null, or an object of neither Google class, fails both instanceof checks, so nothing
            // is destroyed.
            if (nativeAd != null) {
                if (nativeAd instanceof com.google.android.gms.ads.formats.NativeAppInstallAd) {
                    ((com.google.android.gms.ads.formats.NativeAppInstallAd) nativeAd).destroy();
                }
                if (nativeAd instanceof com.google.android.gms.ads.formats.NativeContentAd) {
                    ((com.google.android.gms.ads.formats.NativeContentAd) nativeAd).destroy();
                }
            }
        } catch (Throwable ignored) {
        }

        try {
            if (adView != null) {
                if (adView instanceof NativeAppInstallAdView) {
                    ((NativeAppInstallAdView) adView).destroy();
                }
                if (adView instanceof NativeContentAdView) {
                    ((NativeContentAdView) adView).destroy();
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public NewsItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getNewsId();
    }

    @Override
    public int getViewTypeCount() {
        // Every value returned by getItemViewType must be below this count, because the list keeps
        // one recycling pool per type id.
        return ItemType.count();
    }

    @Override
    public int getItemViewType(int position) {
        // Separate type ids keep recycled rows apart, so a news row's convertView was built by a
        // news row and its tag holds a news holder.
        return getItemAt(position).getType().getTypeId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItem item = getItemAt(position);

        View v = convertView;
        // A new row always starts from the news layout; for an Ad item that view is replaced by
        // the ad layout below.
        if (v == null) {
            v = inflater.inflate(R.layout.item_relative_news_list, null);
        }
        // A null item, or a type outside the listed cases, returns the row as inflated or recycled
        // without binding it.
        if (item != null) {
            ItemType itemType = item.getType();
            switch (itemType) {
                case Article:
                case Video:
                case ImageGallery:
                case FunnyPic:
                case Joke:
                    // The bind helper only prepares the holder; bind() must follow to fill the
                    // views.
                    bindNews(v, item).bind();

                    // add click handler for news item
                    v.setOnClickListener(new RelativeNewsClickListener(this, item));
                    break;
                case Ad:
                    // change layout for ad
                    if (adData == null) {
                        v = inflater.inflate(R.layout.item_fragment_news_list_ad_normal, null);
                        bindMvAd(v, item, null).bind();
                    } else {
                        // own ad
                        if (adData.getItem() != null) {
                            // The own ad item wins even when the binding also has a campaign,
                            // because this test comes first.
                            v = inflater.inflate(R.layout.item_fragment_news_list_ad_normal, null);
                            bindOwnAd(v, item, adData).bind();
                        }
                        // mobvista ad
                        else if (adData.getCampaign() != null) {
                            Campaign campaign = adData.getCampaign();
                            // Campaign type picks the layout. Type 1 gets the generic layout bound
                            // to the campaign, 3 the Facebook layout, and 6 a Google layout chosen
                            // by subtype. Any other value gets a zero-height generic row.
                            switch (campaign.getType()) {
                                case 1:
                                    v = inflater.inflate(R.layout.item_fragment_news_list_ad_normal, null);
                                    bindMvAd(v, item, adData).bind();
                                    break;
                                case 3:
                                    v = inflater.inflate(R.layout.item_fragment_news_list_ad_facebook, null);
                                    bindFacebookAd(v, item, adData).bind();
                                    break;
                                case 6:
                                    // The literal is the receiver of equals, so a null subtype
                                    // reaches the else branch instead of throwing.
                                    if ("admob_type".equals(campaign.getSubType())) {
                                        v = inflater.inflate(R.layout.item_fragment_news_list_ad_gp_install, null);
                                        bindGpInstallAd(v, item, adData).bind();
                                    } else if ("admob_content".equals(campaign.getSubType())) {
                                        v = inflater.inflate(R.layout.item_fragment_news_list_ad_gp_content, null);
                                        bindGpContentAd(v, item, adData).bind();
                                    } else {
                                        v = inflater.inflate(R.layout.item_fragment_news_list_ad_normal, null);
                                        // An unrecognized subtype passes null rather than adData,
                                        // so the row collapses.
                                        bindMvAd(v, item, null).bind();
                                    }
                                    break;
                                default:
                                    v = inflater.inflate(R.layout.item_fragment_news_list_ad_normal, null);
                                    bindMvAd(v, item, null).bind();
                                    break;
                            }
                        }
                        // normal ad
                        else {
                            // A binding with neither an own item nor a campaign also ends as a
                            // collapsed generic row.
                            v = inflater.inflate(R.layout.item_fragment_news_list_ad_normal, null);
                            bindMvAd(v, item, null).bind();
                        }
                    }
                    break;
            }
        }
        // For Ad rows v is the freshly inflated layout, so the convertView passed in is not reused
        // for them.
        return v;
    }

    /**
     * Each bind helper follows the same steps. It reuses the holder stored in the view tag, or
     * creates one, lets ButterKnife fill its view fields and stores it as the tag. It then points
     * the holder at the current item. The cast assumes any existing tag belongs to this holder
     * class.
     */
    private RelativeNewsListAdapter$ViewHolder bindNews(View v, NewsItem item) {
        RelativeNewsListAdapter$ViewHolder data = (RelativeNewsListAdapter$ViewHolder) v.getTag();
        if (data == null) {
            data = new RelativeNewsListAdapter$ViewHolder(this);
            ButterKnife.bind(data, v);
            v.setTag(data);
        }
        // The item is set on every call because a recycled holder still refers to the previous
        // row's item.
        data.item = item;
        return data;
    }

    private RelativeNewsListAdapter$ViewHolderAdOwn bindOwnAd(View v, NewsItem item, AdBinding adData) {
        RelativeNewsListAdapter$ViewHolderAdOwn data = (RelativeNewsListAdapter$ViewHolderAdOwn) v.getTag();
        if (data == null) {
            data = new RelativeNewsListAdapter$ViewHolderAdOwn(this);
            ButterKnife.bind(data, v);
            v.setTag(data);
        }
        data.item = item;
        // The own-ad holder receives the binding in its own adData field, while the other ad
        // helpers write adBinding.
        data.adData = adData;
        return data;
    }

    private RelativeNewsListAdapter$ViewHolderAdMV bindMvAd(View v, NewsItem item, AdBinding adData) {
        RelativeNewsListAdapter$ViewHolderAdMV data = (RelativeNewsListAdapter$ViewHolderAdMV) v.getTag();
        if (data == null) {
            data = new RelativeNewsListAdapter$ViewHolderAdMV(this);
            ButterKnife.bind(data, v);
            v.setTag(data);
        }
        data.item = item;
        // adData may be null here; getView passes null to ask for a collapsed row.
        data.adBinding = adData;
        return data;
    }

    private RelativeNewsListAdapter$ViewHolderAdFacebook bindFacebookAd(View v, NewsItem item, AdBinding adData) {
        RelativeNewsListAdapter$ViewHolderAdFacebook data = (RelativeNewsListAdapter$ViewHolderAdFacebook) v.getTag();
        if (data == null) {
            data = new RelativeNewsListAdapter$ViewHolderAdFacebook(this);
            ButterKnife.bind(data, v);
            v.setTag(data);
        }
        data.item = item;
        data.adBinding = adData;
        return data;
    }

    private RelativeNewsListAdapter$ViewHolderAdGPAppInstall bindGpInstallAd(View v, NewsItem item, AdBinding adData) {
        RelativeNewsListAdapter$ViewHolderAdGPAppInstall data = (RelativeNewsListAdapter$ViewHolderAdGPAppInstall) v.getTag();
        if (data == null) {
            data = new RelativeNewsListAdapter$ViewHolderAdGPAppInstall(this);
            ButterKnife.bind(data, v);
            v.setTag(data);
        }
        data.item = item;
        // Nothing is recorded in the adapter here; the Google holders update adView and nativeAd
        // only when bind() succeeds.
        data.adBinding = adData;
        return data;
    }

    private RelativeNewsListAdapter$ViewHolderAdGPContent bindGpContentAd(View v, NewsItem item, AdBinding adData) {
        RelativeNewsListAdapter$ViewHolderAdGPContent data = (RelativeNewsListAdapter$ViewHolderAdGPContent) v.getTag();
        if (data == null) {
            data = new RelativeNewsListAdapter$ViewHolderAdGPContent(this);
            ButterKnife.bind(data, v);
            v.setTag(data);
        }
        data.item = item;
        data.adBinding = adData;
        return data;
    }
}
