/*
 * Feeds the favorites list with five kinds of rows: article, video, image gallery, funny picture
 * and joke. Each kind is inflated from its own layout and bound through a holder cached in the
 * row's tag. The adapter owns the state that rows share: the image cache, delete mode, the inline
 * video's position and start offset, the read-session start time and the YouTube player. getView
 * asks the favorites cache for the next page when the row being drawn is within five items of the
 * end. reportReadEvent must run before stopYoutubePlayer, because the latter sets playingPosition
 * to -1 and the read could no longer be matched to an item.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.AdTracker;
import com.valrora.baca.model_helper.NativeAdCache;
import com.valrora.baca.model_helper.NewsListCache;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.view.IgnoreNewsPopup;
import com.valrora.baca.view.TipPopup;
import com.valrora.baca.view.pullListView.BacaPullListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FavoriteNewsListAdapter extends BaseAdapter {
    /**
     * Shared image loader used by every holder.
     */
    ImageCache imageCache = ImageCache.getInstance();
    /**
     * Source of further favorite pages, and of the flag telling whether a load is already running.
     */
    private NewsListCache newsListHelper = NewsListCache.getInstance();
    private NativeAdCache nativeAdCache = NativeAdCache.getInstance();
    /**
     * Host fragment. It is used to start activities, to reach the child fragment manager holding
     * the player, for resources, and for the activity that popups need.
     */
    Fragment fragment;
    BacaPullListView listView;
    /**
     * Starts empty and is replaced as a whole by setNewsList, which stores the caller's list
     * itself.
     */
    private List<NewsItem> newsList = new ArrayList<>();
    /**
     * Read by every holder in bindView to offset the row and show the delete strip.
     */
    boolean deleteMode;
    /**
     * Playback offset passed to the video detail screen. stopYoutubePlayer sets it from the
     * player's current time, and other paths reset it to 0.
     */
    int videoStartPosition = 0;
    /**
     * List position of the inline video, or -1 when none plays.
     */
    public int playingPosition = -1;
    /**
     * Start time of the current read session in milliseconds; 0 means there is no session.
     * reportReadEvent resets it to 0.
     */
    long readStartTime = 0;
    /**
     * Rebuilt by collectVisibleNews; as a set, it holds each item at most once.
     */
    private final Set<NewsItem> visibleNews = new HashSet<>();


    private LayoutInflater inflater = LayoutInflater.from(BacaApp.getApplication());

    /**
     * The active YouTube player. stopYoutubePlayer reads its time and then drops it.
     */
    com.google.android.youtube.player.YouTubePlayer youtubePlayer;
    com.google.android.youtube.player.YouTubePlayer.OnInitializedListener youtubeInitListener;

    @Override
    public Object getItem(int position) {
        return getNews(position);
    }

    public FavoriteNewsListAdapter(Fragment fragment, BacaPullListView listView) {
        this.fragment = fragment;
        this.listView = listView;
        // The constructor installs a scroll listener on the list that is built from this adapter.
        this.listView.setOnScrollListener(new FavoriteListScrollListener(this));
    }


    @Override
    public int getCount() {
        return newsList.size();
    }

    public NewsItem getNews(int position) {
        // Out-of-range positions give null. For example, with 3 items, positions 3 and -1 both
        // return null, so a playingPosition of -1 yields no item.
        return newsList.size() > 0  && position >= 0 && position <= newsList.size() - 1
                ? newsList.get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when the list changes.
        return position;
    }

    public void setNewsList(List<NewsItem> newsList) {
        this.newsList = newsList;
        // The caller's list is stored without copying; later changes to it show on the next
        // notify.
        notifyDataSetChanged();
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        // The refresh makes every visible row rebind with the new offset and strip visibility.
        notifyDataSetChanged();
    }

    public boolean isDeleteMode() {
        return this.deleteMode;
    }

    // The names FavoriteNewsListFragment uses for the members above.
    public void setItems(List<NewsItem> items) {
        // Delegates to setNewsList.
        setNewsList(items);
    }

    public void setEditMode(boolean editMode) {
        setDeleteMode(editMode);
    }

    public boolean isEditMode() {
        return isDeleteMode();
    }

    /**
     * Ends the inline video, reporting its read first.
     */
    public void release() {
        // The read is reported before the player stops, because stopYoutubePlayer resets
        // playingPosition, after which no item would be found.
        reportReadEvent();
        stopYoutubePlayer(playingPosition);
    }

    public void setPosition(int position) {
        listView.setSelection(position);
    }

    @Override
    public int getItemViewType(int position) {
        NewsItem news = getNews(position);
        // The type's index separates recycled views by kind and must be below getViewTypeCount.
        return news.getType().getIndex();
    }

    @Override
    public int getViewTypeCount() {
        return ItemType.count();
    }

    /**
     * Destroys the inline player of the video item at the given position and shows its cover again.
     */
    public void resetVideoView(int postion) {
        // The child index is the position minus the first visible position plus the header count.
        // For example, position 7 with first 5 and one header reads child 3.
        int firstPos = this.listView.getFirstVisiblePosition();
        View v = null;
        try {
            v = this.listView.getChildAt(postion - firstPos + this.listView.getHeaderViewsCount());
        } catch (Exception e) {

        }
        if (v != null) {
            Object tag = v.getTag();
            // Only video rows are reset; a missing child or any other row kind is left alone.
            if (tag instanceof FavoriteNewsListAdapter$ViewHolderVideo) {
                FavoriteNewsListAdapter$ViewHolderVideo holder = (FavoriteNewsListAdapter$ViewHolderVideo) tag;
                final int count = holder.youtubeFragmentContainer.getChildCount();
                // WebViews are destroyed before the container is emptied.
                for (int i = 0; i < count; i++) {
                    final View child = holder.youtubeFragmentContainer.getChildAt(i);
                    if (child != null) {
                        if (child instanceof WebView) {
                            ((WebView) child).destroy();
                        }
                    }
                }
                holder.youtubeFragmentContainer.removeAllViews();
                holder.youtubeFragmentContainer.setVisibility(View.GONE);
                holder.videoTitle.setVisibility(View.VISIBLE);
                holder.videoImage.setVisibility(View.VISIBLE);
                holder.videoImageCover.setVisibility(View.VISIBLE);
                holder.videoDuration.setVisibility(View.VISIBLE);
                holder.videoPlay.setVisibility(View.VISIBLE);
                // The progress bar is hidden as well, giving the same cover state that bindView
                // sets.
                holder.videoProgress.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItem news = getNews(position);
        ItemType type = news.getType();
        switch (type) {
            case Article:
                // A recycled view always comes from the same type, because getItemViewType
                // separates the kinds, so the cast in the holder lookup matches.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_fragment_favorite_news_list_article, null);
                }
                articleHolder(convertView, news, position).bindView();
                break;
            case Video:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_fragment_favorite_news_list_video, null);
                }
                videoHolder(convertView, news, position).bindView();
                break;
            case ImageGallery:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_fragment_favorite_news_list_images, null);
                }
                imageGalleryHolder(convertView, news, position).bindView();
                break;
            case FunnyPic:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_fragment_favorite_news_list_gallery, null);
                }
                funnyPicHolder(convertView, news, position).bindView();
                break;
            case Joke:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_fragment_favorite_news_list_joke, null);
                }
                jokeHolder(convertView,news,position).bindView();
                break;
        }

        // Load the next page of favorites when close to the end of the list
        if ((getCount() - position) < 5 && newsListHelper.hasMoreFavorites()) {
            // For example, with 20 items, position 16 leaves 4, so a load starts; position 15
            // leaves 5, so it does not. A load is skipped while one is already syncing, and the
            // footer shows during loading.
            if (!newsListHelper.isFavoriteSyncing()) {
                listView.showLoadingFooter();
                newsListHelper.loadFavorites(new FavoriteListLoadCallback(this));
            }
        }

        return convertView;
    }

    private FavoriteNewsListAdapter$ViewHolderArticle articleHolder(View view, NewsItem news, int position) {
        // A fresh row has no tag, so a holder is created and bound once; later binds only swap the
        // item and position.
        FavoriteNewsListAdapter$ViewHolderArticle holder = (FavoriteNewsListAdapter$ViewHolderArticle) view.getTag();
        if (holder == null) {
            holder = new FavoriteNewsListAdapter$ViewHolderArticle(this);
            // Views are bound before the holder is stored in the tag, so any later tag read finds
            // a holder with its fields set.
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        }
        holder.item = news;
        holder.position = position;
        return holder;
    }

    private FavoriteNewsListAdapter$ViewHolderFunnyPic funnyPicHolder(View view, NewsItem news, int position) {
        FavoriteNewsListAdapter$ViewHolderFunnyPic holder = (FavoriteNewsListAdapter$ViewHolderFunnyPic) view.getTag();
        if (holder == null) {
            holder = new FavoriteNewsListAdapter$ViewHolderFunnyPic(this);
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        }
        holder.item = news;
        holder.position = position;
        return holder;
    }

    private FavoriteNewsListAdapter$ViewHolderImageGallery imageGalleryHolder(View view, NewsItem news, int position) {
        FavoriteNewsListAdapter$ViewHolderImageGallery holder = (FavoriteNewsListAdapter$ViewHolderImageGallery) view.getTag();
        if (holder == null) {
            holder = new FavoriteNewsListAdapter$ViewHolderImageGallery(this);
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        }
        holder.item = news;
        holder.position = position;
        return holder;
    }

    private FavoriteNewsListAdapter$ViewHolderJoke jokeHolder(View view, NewsItem news, int position) {
        FavoriteNewsListAdapter$ViewHolderJoke holder = (FavoriteNewsListAdapter$ViewHolderJoke) view.getTag();
        if (holder == null) {
            holder = new FavoriteNewsListAdapter$ViewHolderJoke(this);
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        }
        holder.item = news;
        holder.position = position;
        return holder;
    }

    private FavoriteNewsListAdapter$ViewHolderVideo videoHolder(View view, NewsItem news, int position) {
        FavoriteNewsListAdapter$ViewHolderVideo holder = (FavoriteNewsListAdapter$ViewHolderVideo) view.getTag();
        if (holder == null) {
            holder = new FavoriteNewsListAdapter$ViewHolderVideo(this);
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        }
        holder.item = news;
        holder.position = position;
        return holder;
    }

    final void collectVisibleNews() {
        // Rebuilt from scratch each time, so items that have scrolled away drop out.
        visibleNews.clear();
        final int count = listView.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = listView.getChildAt(i);
            if (child != null) {
                final Object tag = child.getTag();
                // Header, footer or other children without a news holder are skipped.
                if (tag != null && tag instanceof NewsViewHolder) {
                    final NewsViewHolder holder = (NewsViewHolder) tag;
                    visibleNews.add(holder.item);
                }
            }
        }

    }

    void showIgnorePopup(final View anchor, final NewsItem news) {
        FragmentActivity activity = fragment.getActivity();
        // When the fragment has no activity, no popup is shown.
        if (activity != null) {
            IgnoreNewsPopup popup = new IgnoreNewsPopup(activity);
            // The popup offers the ignore types stored on the item, and its listener receives this
            // adapter and the item.
            popup.setIgnoreTypes(news.getIgnoreTypes());
            popup.showAt(anchor);
            popup.setOnIgnoreListener(new FavoriteIgnoreListener(this, news));
        }
    }

    void showTipPopup(final View anchor, final String tip) {
        FragmentActivity activity = fragment.getActivity();
        // No activity means no tip is shown; otherwise a text-only tip is anchored at the view and
        // dismisses itself.
        if (activity != null) {
            TipPopup popup = new TipPopup(activity);
            popup.showTextOnly(tip);
            popup.showAutoDismiss(anchor);
        }

    }

    public void reportReadEvent() {
        // Only a running session is reported, and only for the item at playingPosition. The start
        // time is cleared in every case, so each session is reported at most once.
        if (readStartTime > 0) {
            NewsItem news = getNews(playingPosition);
            if (news != null) {
                // The duration runs from the saved start to now; the last two arguments are the
                // fixed values 0 and false.
                AdTracker.trackReadDuration(news.getNewsId(), news.getPageId(), news.getPageIndex(),
                        readStartTime, System.currentTimeMillis(),
                        0, false);
                // The same read is also sent to two analytics services, with parameters built from
                // this adapter and the item.
                MobclickAgent.onEvent(BacaApp.getApplication(), "ReadNews", new FavoriteReadNewsParams(this, news));
                AppsFlyerLib.trackEvent(BacaApp.getApplication(), "af_read_session",
                        new FavoriteReadSessionValues(this, news));
            }
        }
        readStartTime = 0;
    }

    public void stopYoutubePlayer(int p) {
        // Any failure here is swallowed, which can leave playingPosition and the offset unchanged.
        try {
            FragmentManager fm = fragment.getChildFragmentManager();
            Fragment previousFragment = fm.findFragmentById(R.id.player_view);
            Integer tag = null;
            int startPosition = 0;
            if (previousFragment != null) {
                // The fragment is removed first; its tag is then read from the same object to find
                // its row.
                fm.beginTransaction().remove(previousFragment).commitAllowingStateLoss();
                try {
                    tag = Integer.parseInt(previousFragment.getTag());
                } catch (Exception e) {
                }
                if (tag != null) {
                    // A parsed tag replaces playingPosition, so the row actually showing the
                    // player is the one reset below.
                    playingPosition = tag;
                    // The time is saved only when the stopped row matches p and a player exists;
                    // the player reference is then dropped.
                    if (playingPosition == p && youtubePlayer != null) {
                        startPosition = youtubePlayer.getCurrentTimeMillis();
                        youtubePlayer = null;
                    }
                }
            }
            // Resets the row at playingPosition: the tag's position if it was parsed, otherwise
            // the earlier value.
            resetVideoView(playingPosition);
            playingPosition = -1;
            // Ends as the saved player time, or 0 when nothing matched.
            videoStartPosition = startPosition;
        } catch (Exception e) {

        }
    }

    /**
     * Queues a network task that loads the detail for an item, passing the current account and the
     * given channel index; a null item does nothing.
     */
    static void prefetchNewsDetail(final NewsItem news, final int channelIndex) {
        if (news != null) {
            String pageId = null;
            Integer pageIndex = null;
            // The page id and page index are sent together, or both as null when the page id is
            // empty.
            if (!TextUtils.isEmpty(news.getPageId())) {
                pageId = news.getPageId();
                pageIndex = news.getPageIndex();
            }
            AdRecord account = AccountHelper.getInstance().getAccount();
            TaskExecutor.submitNetworkTask(new NewsDetailTask(account, news, channelIndex, pageId, pageIndex));
        }
    }

}
