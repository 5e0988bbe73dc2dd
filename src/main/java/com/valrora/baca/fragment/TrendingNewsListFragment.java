/*
 * Shows the news list for one trending topic inside a pull-to-refresh frame, with a back button, a
 * title and share popups. newInstance copies the trending extras from the launching Intent into
 * the fragment arguments, and onCreate reads them back into fields. onCreateView binds the views,
 * tunes the refresh frame and attaches a TrendingNewsListAdapter keyed by trendingId. Between
 * onStart and onStop the fragment listens to NewsListCache for changes under that id and to two
 * share-popup events; the listener and runnable objects are built with a reference to this
 * fragment. refreshNewsList rereads the cached list, so each onStart shows what the cache
 * currently holds.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.adapter.TrendingNewsListAdapter;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.KeywordChangeListener;
import com.valrora.baca.model_helper.NewsListCache;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.util.EventListener;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.view.RefreshHeaderView;
import com.valrora.baca.view.SharePopupWindow;
import com.valrora.baca.view.SharePopupWindowForClickLikeButton;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class TrendingNewsListFragment extends BaseFragment implements PtrHandler {
    @BindView(R.id.action_bar_back_icon)
    protected ViewGroup mActionBarBack;

    @BindView(R.id.action_bar_title)
    protected TextView mActionBarTitle;

    @BindView(R.id.refresh_ptr_frame_layout)
    protected PtrFrameLayout mRefreshFrame;

    @BindView(R.id.trending_news_list)
    protected ListView mTrendingNewsList;

    @BindView(R.id.hint_popup_text)
    protected TextView mHintPopupText;

    /**
     * Filled once in onCreate: a missing id or title becomes an empty string and a missing index
     * becomes -1. trendingId is the key for both the cache lookup and the listener registration,
     * so it must not change between onStart and onStop.
     */
    String trendingId;
    String trendingPageId;
    private String trendingTitle;
    int trendingIndex;
    int trendingPageIndex;
    /**
     * Checked by onRefreshBegin, so a pull while a refresh is still pending posts no second
     * RefreshNewsRunnable.
     */
    boolean loading  =  false;

    /**
     * Shared singleton cache; this fragment reads its list by trendingId and registers
     * newsListener under that same key.
     */
    NewsListCache newsHelper = NewsListCache.getInstance();
    /**
     * Created once per fragment and kept final, so the object removed in onStop is the same one
     * added in onStart.
     */
    private final KeywordChangeListener newsListener = new TrendingNewsKeyListener(this);
    private final EventListener sharePopupListener = new TrendingNewsItemClickListener(this);
    private final EventListener likeSharePopupListener = new NewsSharePopupListener(this);
    private TrendingNewsListAdapter adapter;
    private SharePopupWindow sharePopupWindow;
    /**
     * Package-private and never assigned in this class; onBackPressed dismisses it only when it
     * has been set and is showing.
     */
    SharePopupWindowForClickLikeButton likeSharePopupWindow;

    /**
     * Builds a SharePopupWindow for the item and shows it at the bottom-start corner of the root
     * view, with the item's first image as the preview or null when the image list is empty. It
     * does nothing once the fragment has no activity. Each call replaces the stored popup, so
     * onBackPressed can only dismiss the most recent one.
     */
    void showSharePopup(NewsItem newsItem) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            NewsImageInfo newsImage = null;
            List<NewsImageInfo> newsImages = newsItem.getImages();
            if (newsImages.size() > 0) {
                newsImage = newsImages.get(0);
            }
            // The popup is attached to the refresh frame's parent, and the share link is a fixed
            // site prefix followed by the news id.
            sharePopupWindow = new SharePopupWindow(activity, (ViewGroup)mRefreshFrame.getParent(), newsItem.getNewsId(), newsItem.getTitle(), "http://baca.co.id/" + newsItem.getNewsId(), newsImage);
            sharePopupWindow.showAtLocation(mRefreshFrame.getRootView(), Gravity.BOTTOM | Gravity.START, 0, 0);
        }
    }

    /**
     * Wired to the action-bar back icon by the view binding class; it finishes the whole hosting
     * activity rather than popping this fragment.
     */
    @OnClick
    public void back() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Missing int extras are stored as -1. Missing string extras are stored as null, and onCreate
     * turns them into empty strings because the defaulted getString also replaces null values.
     */
    public static TrendingNewsListFragment newInstance(Intent intent) {
        TrendingNewsListFragment fragment = new TrendingNewsListFragment();

        Bundle arguments = new Bundle();
        arguments.putString("key_trending_id", intent.getStringExtra("key_trending_id"));
        arguments.putString("key_trending_title", intent.getStringExtra("key_trending_title"));
        arguments.putInt("key_trending_index", intent.getIntExtra("key_trending_index", -1));
        arguments.putString("key_trending_page_id", intent.getStringExtra("key_trending_page_id"));
        arguments.putInt("key_trending_page_index", intent.getIntExtra("key_trending_page_index", -1));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on arguments having been set, as newInstance does; a fragment created any other
        // way gets a null Bundle here.
        Bundle arguments = this.getArguments();
        trendingId = arguments.getString("key_trending_id", "");
        trendingTitle = arguments.getString("key_trending_title", "");
        trendingIndex = arguments.getInt("key_trending_index", -1);
        trendingPageId = arguments.getString("key_trending_page_id", "");
        trendingPageIndex = arguments.getInt("key_trending_page_index", -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trending_news_list, null);
        ButterKnife.bind(this, view);

        mActionBarBack.setVisibility(View.VISIBLE);
        // Because of trim(), a title made only of spaces also falls back to the trending_title
        // string. trendingTitle cannot be null here, since onCreate defaults it to an empty
        // string.
        mActionBarTitle.setText(TextUtils.isEmpty(trendingTitle.trim()) ? getAppString(R.string.trending_title) : trendingTitle);

        setupRefreshFrame();

        // load news
        adapter = new TrendingNewsListAdapter(trendingId, this, mTrendingNewsList, true);
        // The adapter must exist before onStart, because refreshNewsList calls it without a null
        // check.
        mTrendingNewsList.setAdapter(adapter);

        // Runs ScrollToTopRunnable on the main thread 500 ms after the view is created.
        TaskExecutor.postToMainThreadDelayed(new ScrollToTopRunnable(this), 500);

        return view;
    }

    @Override
    public void onStart(){
        super.onStart();

        // Registered here and removed in onStop, so cache and popup events arrive only while the
        // fragment is started. The refreshNewsList call that follows picks up any changes made
        // while it was stopped.
        newsHelper.addKeywordListener(trendingId, newsListener);
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.register(sharePopupListener);
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP_FOR_CLICK_LIKE_BUTTON.register(likeSharePopupListener);
        refreshNewsList();
    }

    @Override
    public void onStop() {
        super.onStop();
        newsHelper.removeKeywordListener(trendingId, newsListener);
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.unregister(sharePopupListener);
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP_FOR_CLICK_LIKE_BUTTON.unregister(likeSharePopupListener);
        // The null check covers a stop with no view created. Stopping playback and resetting the
        // selection to 0 means the next start begins again from the first item.
        if (adapter != null) {
            adapter.stopAll();
            adapter.setSelectedPosition(0);
        }
    }

    /**
     * Pull-to-refresh tuning: the pull has resistance 1.7 and must reach 1.2 times the header
     * height to trigger a refresh. With setPullToRefresh(false) the refresh starts on release, and
     * the header stays visible while it runs. The RefreshHeaderView is added both as the header
     * and as a UI handler, so it receives the pull-state callbacks.
     */
    private void setupRefreshFrame() {
        mRefreshFrame.setResistance(1.7f);
        mRefreshFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        // Closing animations last 200 ms for the frame and 1000 ms for the header.
        mRefreshFrame.setDurationToClose(200);
        mRefreshFrame.setDurationToCloseHeader(1000);
        mRefreshFrame.setPullToRefresh(false);
        mRefreshFrame.setKeepHeaderWhenRefresh(true);
        mRefreshFrame.setPtrHandler(this);
        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(getActivity());
        mRefreshFrame.setHeaderView(refreshHeaderView);
        mRefreshFrame.addPtrUIHandler(refreshHeaderView);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows a pull only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // only one refresh runs at a time
        if (!loading) {
            loading = true;
            ptrFrameLayout.post(new RefreshNewsRunnable(this, ptrFrameLayout));
        }
    }

    /**
     * Shows the message and schedules HideHintRunnable after showTime milliseconds. A detached
     * fragment returns before touching the hint view.
     */
    public void showHintPopup(String message, int showTime) {
        if (isDetached()) {
            return;
        }
        mHintPopupText.setText(message);
        new Handler().postDelayed(new HideHintRunnable(this), showTime);
        mHintPopupText.setVisibility(View.VISIBLE);
    }

    /**
     * Consumes the back press only while a share popup is showing. If both popups are open, only
     * the plain share popup is dismissed. Returning false lets the host handle the back press.
     */
    @Override
    public boolean onBackPressed() {
        if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
            sharePopupWindow.dismiss();
            return true;
        } else if (likeSharePopupWindow != null && likeSharePopupWindow.isShowing()) {
            likeSharePopupWindow.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Sends the cached list for trendingId to the adapter. The frame background is then set to
     * transparent when the list is empty and to white when it has items.
     */
    final void refreshNewsList() {
        List<NewsItem> newsList = newsHelper.getNewsList(trendingId);
        adapter.setNewsList(newsList);

        if (newsList.size() == 0) {
            mRefreshFrame.setBackgroundColor(getAppResources().getColor(android.R.color.transparent));

        } else {
            mRefreshFrame.setBackgroundColor(getAppResources().getColor(R.color.white));
        }
    }

}
