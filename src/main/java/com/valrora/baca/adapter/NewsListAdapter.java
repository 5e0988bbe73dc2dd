/*
 * Maps list positions to news items, shifting by one while the interest row takes position 0, and
 * gives each position one of ten view types. getView inflates a layout and binds a new holder only
 * when the ListView has no recycled view of that type. It keeps the holder in the view's tag and
 * rebinds it each time with the current item and position. Holders call back here for row actions,
 * and every state change ends in notifyDataSetChanged, which rebinds the visible rows.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jakarta.baca.R;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.AdBinding;
import com.valrora.baca.model_helper.NativeAdCache;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.view.IgnoreNewsPopup;
import com.valrora.baca.view.TipPopup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The news list of one category: one row per news item (article, funny picture, image gallery,
 * video, joke), ad, in-feed banner and last-read marker, plus the interest row at the top while
 * showInterest is set.
 */
public class NewsListAdapter extends BaseAdapter {
    /**
     * The ids run from 0 to 9, and getViewTypeCount returns 10. The ListView expects every id to
     * be below that count and hands a recycled view only to a row of the same id, so a new type
     * needs both a new id and a larger count.
     */
    private static final int TYPE_ARTICLE = 0;
    private static final int TYPE_FUNNY_PIC = 1;
    private static final int TYPE_IMAGE_GALLERY = 2;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_JOKE = 4;
    /**
     * The two ad types share one layout but use different holder classes. Separate ids keep a view
     * whose tag holds one holder class from being recycled into a row that casts to the other.
     */
    private static final int TYPE_AD_OWN = 5;
    private static final int TYPE_AD_MV = 6;
    private static final int TYPE_LAST_READ = 7;
    private static final int TYPE_IN_FEED_BANNER = 8;
    private static final int TYPE_INTEREST = 9;

    final Fragment fragment;
    final Fragment context;
    final ListView listView;
    final long categoryId;
    final long channelId;
    final int categoryType;
    final String pageName;
    final ImageCache imageLoader = ImageCache.getInstance();
    final NewsClickTracker tracker = new NewsClickTracker();
    /**
     * readTracker and clickTracker are the very same instance as tracker.
     */
    final NewsClickTracker readTracker = tracker;
    final NewsClickTracker clickTracker = tracker;
    boolean gridMode;
    boolean hideEmptyComment;
    boolean showTopComment;
    int playingPosition = -1;
    int videoPlayTime;
    final Set<String> selectedInterests = new HashSet<>();
    boolean showInterest;

    private final LayoutInflater inflater;
    private List<NewsItem> items = new ArrayList<>();

    public NewsListAdapter(Fragment fragment, ListView listView, long categoryId, int categoryType) {
        this.fragment = fragment;
        this.context = fragment;
        this.listView = listView;
        this.categoryId = categoryId;
        // channelId always equals categoryId, and context always equals fragment.
        this.channelId = categoryId;
        this.categoryType = categoryType;
        // For category 12, the page name is NewsList12.
        this.pageName = "NewsList" + categoryId;
        this.inflater = LayoutInflater.from(listView.getContext());
    }

    public void setItems(List<NewsItem> items) {
        // The list is copied, so answerHate's removals leave the caller's list alone, and later
        // changes by the caller show only after another setItems.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void setShowInterest(boolean show) {
        showInterest = show;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 20 news items with the interest row shown give 21 rows, at positions 0 to 20.
        return items.size() + (showInterest ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return getNews(position);
    }

    @Override
    public long getItemId(int position) {
        NewsItem item = getNews(position);
        return item == null ? -1 : item.getNewsId();
    }

    NewsItem getNews(int position) {
        // With the interest row shown, position 0 gives index -1 and so null, while position 20
        // gives index 19. Any index outside the list also gives null instead of throwing.
        int index = showInterest ? position - 1 : position;
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int getViewTypeCount() {
        return 10;
    }

    @Override
    public int getItemViewType(int position) {
        NewsItem item = getNews(position);
        // Every position without a news item, normally the interest row at 0, is drawn as the
        // interest row.
        if (item == null) {
            return TYPE_INTEREST;
        }
        switch (item.getType()) {
            case FunnyPic:
                return TYPE_FUNNY_PIC;
            case ImageGallery:
                return TYPE_IMAGE_GALLERY;
            case Video:
                return TYPE_VIDEO;
            case Joke:
                return TYPE_JOKE;
            case Ad:
                // An ad whose cached binding carries its own item uses the own-ad holder; no
                // binding, or one without an item, falls to the MV holder. The cache is read at
                // call time, so the same row may change type between calls.
                AdBinding ad = NativeAdCache.getInstance().getCachedAdById(item, categoryId);
                return ad != null && ad.getItem() != null ? TYPE_AD_OWN : TYPE_AD_MV;
            case LastReadPlaceholder:
                return TYPE_LAST_READ;
            case InFeedBanner:
                return TYPE_IN_FEED_BANNER;
            // Any type not listed above, including plain articles, is drawn as an article.
            default:
                return TYPE_ARTICLE;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItem item = getNews(position);
        // convertView is non-null only when the ListView recycles a view of the same type id,
        // whose tag already holds a bound holder of the class cast to below.
        View view = convertView;
        switch (getItemViewType(position)) {
            case TYPE_INTEREST: {
                if (view == null) {
                    view = inflate(R.layout.item_news_list_interest, new NewsListAdapter$ViewHolderInterViewInterest(this));
                }
                ((NewsListAdapter$ViewHolderInterViewInterest) view.getTag()).bindData();
                break;
            }
            case TYPE_FUNNY_PIC: {
                if (view == null) {
                    view = inflate(R.layout.item_news_list_funny_pic, new NewsListAdapter$ViewHolderFunnyPic(this));
                }
                // setItem runs on every call, for new and recycled views alike, because a recycled
                // holder still carries the previous row's item and position.
                NewsListAdapter$ViewHolderFunnyPic holder = (NewsListAdapter$ViewHolderFunnyPic) setItem(view, item, position);
                holder.bindData();
                break;
            }
            case TYPE_IMAGE_GALLERY: {
                if (view == null) {
                    view = inflate(R.layout.item_news_list_image_gallery, new NewsListAdapter$ViewHolderImageGallery(this));
                }
                NewsListAdapter$ViewHolderImageGallery holder = (NewsListAdapter$ViewHolderImageGallery) setItem(view, item, position);
                holder.bindData();
                break;
            }
            case TYPE_VIDEO: {
                if (view == null) {
                    view = inflate(R.layout.item_news_list_video, new NewsListAdapter$ViewHolderVideo(this));
                }
                NewsListAdapter$ViewHolderVideo holder = (NewsListAdapter$ViewHolderVideo) setItem(view, item, position);
                holder.bind();
                break;
            }
            case TYPE_JOKE: {
                if (view == null) {
                    view = inflate(R.layout.item_news_list_joke, new NewsListAdapter$ViewHolderJoke(this));
                }
                NewsListAdapter$ViewHolderJoke holder = (NewsListAdapter$ViewHolderJoke) setItem(view, item, position);
                holder.bind();
                break;
            }
            case TYPE_AD_OWN: {
                if (view == null) {
                    view = inflate(R.layout.item_fragment_news_list_ad_normal, new NewsListAdapter$ViewHolderAdOwn(this));
                }
                NewsListAdapter$ViewHolderAdOwn holder = (NewsListAdapter$ViewHolderAdOwn) setItem(view, item, position);
                // The binding is looked up again at bind time and set before bind(), so a recycled
                // ad holder never keeps the previous ad's binding.
                holder.adData = NativeAdCache.getInstance().getCachedAdById(item, categoryId);
                holder.bind();
                break;
            }
            case TYPE_AD_MV: {
                if (view == null) {
                    view = inflate(R.layout.item_fragment_news_list_ad_normal, new NewsListAdapter$ViewHolderAdMV(this));
                }
                NewsListAdapter$ViewHolderAdMV holder = (NewsListAdapter$ViewHolderAdMV) setItem(view, item, position);
                holder.adData = NativeAdCache.getInstance().getCachedAdById(item, categoryId);
                holder.bind();
                break;
            }
            case TYPE_LAST_READ: {
                if (view == null) {
                    view = inflate(R.layout.item_news_list_last_read, new NewsListAdapter$ViewHolderLastRead(this));
                }
                NewsListAdapter$ViewHolderLastRead holder = (NewsListAdapter$ViewHolderLastRead) setItem(view, item, position);
                holder.bind();
                break;
            }
            case TYPE_IN_FEED_BANNER: {
                if (view == null) {
                    view = inflate(R.layout.item_news_list_in_feed_banner, new NewsListAdapter$ViewHolderInFeedBanner(this));
                }
                NewsListAdapter$ViewHolderInFeedBanner holder = (NewsListAdapter$ViewHolderInFeedBanner) setItem(view, item, position);
                holder.bindData();
                break;
            }
            default: {
                if (view == null) {
                    view = inflate(R.layout.item_news_list_article, new NewsListAdapter$ViewHolderArticle(this));
                }
                NewsListAdapter$ViewHolderArticle holder = (NewsListAdapter$ViewHolderArticle) setItem(view, item, position);
                holder.bind();
                break;
            }
        }
        return view;
    }

    private View inflate(int layoutId, Object holder) {
        // Passing the list as parent with attachToRoot false gives the row the list's layout
        // params without adding it; the ListView adds the returned view itself.
        View view = inflater.inflate(layoutId, listView, false);
        // Binding happens only here, once per inflated view. The holder then lives in the tag for
        // as long as the view is recycled.
        ButterKnife.bind(holder, view);
        view.setTag(holder);
        return view;
    }

    private BaseViewHolder setItem(View view, NewsItem item, int position) {
        BaseViewHolder holder = (BaseViewHolder) view.getTag();
        // The same item goes into all three holder fields, so every holder finds it under the name
        // it reads.
        holder.news = item;
        holder.newsItem = item;
        holder.item = item;
        holder.position = position;
        return holder;
    }

    void showAlreadyVoted(View anchor, String text) {
        TipPopup popup = new TipPopup(anchor.getContext());
        popup.showTextOnly(text);
        popup.showAutoDismiss(anchor);
    }

    void showTipsView(View anchor, String text) {
        showAlreadyVoted(anchor, text);
    }

    /**
     * Turns the favourite of the news on or off.
     */
    void saveFavorite(NewsItem news, View icon) {
        // The requested state is the opposite of what the item reports now. No callback is given,
        // so the outcome is not awaited here.
        NewsOperation.setFavorite(news.getNewsId(), !news.isFavorite(), null);
    }

    void dealWithFavorite(NewsItem news, View icon) {
        saveFavorite(news, icon);
    }

    /**
     * Asks why the news is not wanted; on submit the news is ignored and leaves the list.
     */
    void answerHate(View anchor, final NewsItem news) {
        // Without an attached activity there is nothing to show the popup in, so the request ends
        // here.
        if (fragment.getActivity() == null) {
            return;
        }
        IgnoreNewsPopup popup = new IgnoreNewsPopup(fragment.getActivity());
        popup.setIgnoreTypes(news.getIgnoreTypes());
        popup.setOnIgnoreListener(new IgnoreNewsPopup.OnIgnoreListener() {
            @Override
            public void onIgnore(List<String> reasons) {
                // The row leaves the adapter's own copy first and the list is redrawn at once. The
                // reasons then go as one comma-separated string; for example, reasons a and b
                // become a,b.
                items.remove(news);
                notifyDataSetChanged();
                NewsOperation.ignoreNews(news.getNewsId(), TextUtils.join(",", reasons), null);
            }
        });
        popup.showAt(anchor);
    }

    void dealWithHate(View anchor, NewsItem news) {
        answerHate(anchor, news);
    }

    void hateList(View anchor, NewsItem news) {
        answerHate(anchor, news);
    }

    /**
     * Stops the video playing in the list, if any, before another screen opens.
     */
    void stopVideo() {
        // The player is found as a child fragment by the player_view container id; when none is
        // there, nothing happens.
        FragmentManager fm = fragment.getChildFragmentManager();
        Fragment player = fm.findFragmentById(R.id.player_view);
        if (player != null) {
            // commitAllowingStateLoss lets the removal run even after the fragment's state was
            // saved, where a plain commit would throw.
            fm.beginTransaction().remove(player).commitAllowingStateLoss();
        }
    }

    void prepareOpen() {
        stopVideo();
    }

    void onItemClick() {
        stopVideo();
    }

    /**
     * Marks the news at the row read, so the row is drawn dimmed from now on.
     */
    void markRead(int position) {
        NewsItem item = getNews(position);
        // Positions without news, such as the interest row, do nothing. Otherwise the read event
        // is posted and the list is redrawn.
        if (item != null) {
            tracker.markRead(categoryId, item.getNewsId());
            notifyDataSetChanged();
        }
    }

    void onItemClicked(int position) {
        markRead(position);
    }

    void markClicked(int position) {
        markRead(position);
    }

    /**
     * The video row at the position shows its cover again.
     */
    void resetVideoItem(int position) {
        // The whole list is redrawn, and the rebind of the video row at that position shows its
        // cover.
        notifyDataSetChanged();
    }

    void onInterestSubmitted() {
        // Hiding the interest row shifts every news row up by one position, so position 1 becomes
        // position 0.
        selectedInterests.clear();
        setShowInterest(false);
    }
}
