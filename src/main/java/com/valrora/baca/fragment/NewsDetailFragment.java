package com.valrora.baca.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jakarta.baca.R;
import com.valrora.baca.activity.MainActivity;
import com.valrora.baca.activity.NewsCommentListActivity;
import com.valrora.baca.activity.WebViewActivity;
import com.valrora.baca.activity.WriteCommentActivity;
import com.valrora.baca.adapter.NewsCommentListAdapter;
import com.valrora.baca.adapter.RelativeNewsListAdapter;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.AdBinding;
import com.valrora.baca.model_helper.CommentSession;
import com.valrora.baca.model_helper.NativeAdCache;
import com.valrora.baca.model_helper.NewsListCache;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.util.DateUtil;
import com.valrora.baca.util.EventListener;
import com.valrora.baca.util.PromptHelper;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.view.BacaInvisibleWebView;
import com.valrora.baca.view.BacaWebView;
import com.valrora.baca.view.NoScrollListView;
import com.valrora.baca.view.SaveImagePopupWindow;
import com.valrora.baca.view.SharePopupWindow;
import com.valrora.baca.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Detail screen of one news item (article, video, funny picture or joke): the body in a
 * BacaWebView, the counts and vote buttons, tags, hot comments and related news, which are loaded
 * a moment after the body. The item comes from NewsListCache and is fetched again from the server.
 */
public class NewsDetailFragment extends BaseFragment {
    @BindView(R.id.action_bar_back_icon)
    protected ViewGroup mActionBarBack;
    @BindView(R.id.action_bar_title)
    protected TextView mActionBarTitle;
    @BindView(R.id.scroll_view)
    protected ScrollView mScrollView;
    @BindView(R.id.media)
    protected TextView mMedia;
    @BindView(R.id.time_text)
    protected TextView mTimeText;
    @BindView(R.id.title)
    protected TextView mTitle;
    @BindView(R.id.youtube_container)
    protected ViewGroup mYoutubeContainer;
    @BindView(R.id.youtube_player_webview)
    protected WebView mYoutubePlayerWebview;
    @BindView(R.id.video_progress)
    protected ProgressBar mVideoProgress;
    @BindView(R.id.youtube_player_framelayout)
    protected FrameLayout mYoutubePlayerFrameLayout;
    @BindView(R.id.lazy_view)
    protected ViewGroup mLazyView;
    @BindView(R.id.like_layout)
    protected ViewGroup mLikeLayout;
    @BindView(R.id.like_icon)
    protected ImageView mLikeIcon;
    @BindView(R.id.like_count)
    protected TextView mLikeCount;
    @BindView(R.id.dislike_layout)
    protected ViewGroup mDislikeLayout;
    @BindView(R.id.dislike_icon)
    protected ImageView mDislikeIcon;
    @BindView(R.id.dislike_count)
    protected TextView mDislikeCount;
    @BindView(R.id.ad_containeer)
    protected ViewGroup mAdContainer;
    @BindView(R.id.bottom_fav)
    protected ImageView mBottomFavIcon;
    @BindView(R.id.comment_count)
    protected TextView mCommentCount;
    @BindView(R.id.relative_news_list)
    protected ViewGroup mRelativeNewsContainer;
    @BindView(R.id.relative_news_list_view)
    protected ViewGroup mRelativeNewslayoutList;
    @BindView(R.id.hot_comment_container)
    protected ViewGroup mHotCommentContainer;
    @BindView(R.id.hot_comment_no_comment_hint)
    protected ViewGroup mHotCommentNoCommentHint;
    @BindView(R.id.hot_comment_list)
    protected NoScrollListView mHotCommentListView;
    @BindView(R.id.fullscreen_custom_content)
    protected ViewGroup mFullScreenView;
    @BindView(R.id.invisiable_webview)
    protected BacaInvisibleWebView mInvisibleWebview;
    @BindView(R.id.invisiable_webview_container)
    protected ViewGroup mInvisibleWebviewContainer;
    @BindView(R.id.float_share)
    protected ImageView mFloatShare;
    @BindView(R.id.common_action_bar)
    protected ViewGroup mActionBar;
    @BindView(R.id.save_image_progress)
    protected ProgressBar mSaveImageProgress;
    @BindView(R.id.news_tags_container)
    protected ViewGroup mTagsContainer;
    @BindView(R.id.news_tags)
    protected TagFlowLayout mTags;
    @BindView(R.id.tag_cover_container)
    protected ViewGroup mTagCoverContainer;
    @BindView(R.id.tag_cover_bg)
    protected ImageView mTagCoverBg;
    @BindView(R.id.tag_cover_close)
    protected ImageView mTagCoverClose;
    @BindView(R.id.click_to_more_comment)
    protected TextView mClickToMoreComment;
    @BindView(R.id.view_source)
    protected TextView mViewSource;

    long newsId;
    private int newsIndex;
    private String pageId;
    private int pageIndex;

    NewsItem newsItem;
    AdBinding adBinding;
    CommentSession commentModel;
    /**
     * Load mode handed to CommentSession.loadComments for the hot comments of this page.
     */
    final int commentQuery = CommentSession.LOAD_HOT;
    BacaWebView contentView;
    NewsCommentListAdapter hotCommentAdapter;
    boolean isFullscreen;
    LayoutInflater layoutInflater;
    SaveImagePopupWindow saveImagePopup;
    boolean scrolledToBottom;
    private SharePopupWindow sharePopupWindow;
    private boolean lazyLoadPosted;
    private boolean sourcePageLoaded;

    private final EventListener saveImageCallback = new NewsImageSaveCallback(this);
    private final NewsDetailUpdateListener updateListener = new NewsDetailUpdateListener(this);

    public static NewsDetailFragment newInstance(Intent intent) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setArguments(newsArgs(intent));
        return fragment;
    }

    /**
     * The detail screens' arguments, from the intent: the news id and index, the page id and index.
     */
    static Bundle newsArgs(Intent intent) {
        Bundle args = new Bundle();
        args.putLong("key_news_id", intent.getLongExtra("key_news_id", -1));
        args.putInt("key_news_index", intent.getIntExtra("key_news_index", -1));
        args.putString("key_page_id", intent.getStringExtra("key_page_id"));
        args.putInt("key_page_index", intent.getIntExtra("key_page_index", 0));
        return args;
    }

    /**
     * Sets the shown item and redraws the page from it. The first fetched item, which brings the
     * related news, schedules the hot comments and related news.
     */
    static void refreshNews(NewsDetailFragment fragment, NewsItem item) {
        fragment.newsItem = item;
        if (fragment.mTitle != null) {
            fragment.showNews();
            if (!fragment.lazyLoadPosted) {
                fragment.lazyLoadPosted = true;
                TaskExecutor.postToMainThreadDelayed(new NewsDetailDelayedLoadRunnable(fragment), 300L);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        newsId = args.getLong("key_news_id", -1);
        newsIndex = args.getInt("key_news_index", -1);
        pageId = args.getString("key_page_id", "");
        pageIndex = args.getInt("key_page_index", 0);
        newsItem = NewsListCache.getInstance().getNews(newsId, false);
        commentModel = new CommentSession(newsId);
        commentModel.setStateListener(new HotCommentRefreshListener(this));
        commentModel.addCommentChangeListener(new HotCommentChangeListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        ButterKnife.bind(this, view);
        mActionBarBack.setVisibility(View.VISIBLE);

        contentView = new BacaWebView(getActivity());
        contentView.setImageClickListener(new NewsDetailImageClickListener(this));
        contentView.setOnLinkClickListener(new BacaWebView.OnLinkClickListener() {
            @Override
            public boolean onLinkClick(String url) {
                WebViewActivity.startWithLinkRouting(NewsDetailFragment.this, url, newsId, newsIndex, -3);
                return true;
            }
        });
        ((ViewGroup) view.findViewById(R.id.news_detail_content)).addView(contentView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mScrollView.setOnTouchListener(new NewsDetailScrollTouchListener(this));
        mFloatShare.getViewTreeObserver().addOnGlobalLayoutListener(new FloatShareLayoutListener(this));
        mTagCoverContainer.setOnClickListener(new TagCoverHideClickListener(this));
        mTagCoverClose.setOnClickListener(new TagCoverCloseClickListener(this));

        hotCommentAdapter = new NewsCommentListAdapter(this, newsId, mHotCommentListView, commentModel);
        mHotCommentListView.setAdapter(hotCommentAdapter);

        mLazyView.setVisibility(View.GONE);
        NewsListCache.getInstance().fetchNews(newsId, newsIndex, pageId, pageIndex, new NewsDetailLoadListener(this));
        NewsListCache.getInstance().loadNewsDetail(newsId, new NewsDetailFetchCallback(this));
        NativeAdCache.getInstance().loadNativeAd(new NewsDetailDataListener(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        AppEvent.EVENT_SHOW_SAVE_IMAGE_WINDOW.register(saveImageCallback);
        NewsListCache.getInstance().addNewsListener(updateListener);
        // The cached item shows at each start, so a change made while another screen was on top
        // (a comment written) shows on return.
        NewsItem cached = NewsListCache.getInstance().getNews(newsId, false);
        if (cached != null) {
            newsItem = cached;
            showNews();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AppEvent.EVENT_SHOW_SAVE_IMAGE_WINDOW.unregister(saveImageCallback);
        NewsListCache.getInstance().removeNewsListener(updateListener);
    }

    @Override
    public void onDestroyView() {
        if (contentView != null) {
            contentView.destroy();
            contentView = null;
        }
        mYoutubePlayerWebview.destroy();
        mInvisibleWebview.destroy();
        super.onDestroyView();
    }

    /**
     * Fills the page from newsItem. The first call also plays a video and opens the source page for
     * items that send traffic.
     */
    final void showNews() {
        NewsItem item = newsItem;
        TextStyleHelper.getInstance().applyStyle(mTitle);
        mTitle.setText(item.getTitle());
        mMedia.setText(item.getSourceMedia());
        mTimeText.setText(DateUtil.formatTime(item.getCreateTime()));
        mLikeCount.setText(String.valueOf(item.getLikeCount()));
        mDislikeCount.setText(String.valueOf(item.getDislikeCount()));
        mCommentCount.setText(String.valueOf(item.getCommentCount()));
        mLikeIcon.setImageResource(item.isLike() ? R.drawable.ic_blue_like : R.drawable.ic_like);
        mDislikeIcon.setImageResource(item.isDislike() ? R.drawable.ic_blue_dislike : R.drawable.ic_dislike);
        mBottomFavIcon.setImageResource(item.isFavorite() ? R.drawable.ic_news_bottom_fav : R.drawable.ic_news_item_unfavorite);
        mViewSource.setVisibility(TextUtils.isEmpty(item.getSourceUrl()) ? View.GONE : View.VISIBLE);

        List<String> tags = item.getTags();
        if (tags.size() > 0) {
            mTagsContainer.setVisibility(View.VISIBLE);
            mTags.setAdapter(new NewsTagAdapter(this, tags));
            if (PromptHelper.needsTagShadowGuide()) {
                PromptHelper.dismissTagShadowGuide();
                mTagCoverBg.setImageResource(R.drawable.tag_cover);
                mTagCoverContainer.setVisibility(View.VISIBLE);
            }
        } else {
            mTagsContainer.setVisibility(View.GONE);
        }

        if (ItemType.Video.equals(item.getType()) && item.getVideo() != null) {
            if (mYoutubeContainer.getVisibility() != View.VISIBLE) {
                mYoutubeContainer.setVisibility(View.VISIBLE);
                playVideo();
            }
        } else {
            mYoutubeContainer.setVisibility(View.GONE);
        }

        if (item.isSendTraffic() && !sourcePageLoaded && !TextUtils.isEmpty(item.getSourceUrl())) {
            sourcePageLoaded = true;
            mInvisibleWebview.loadPage(item.getSourceUrl());
        }
    }

    /**
     * Plays the video in the web player, with the same page and headers as the list rows.
     */
    private void playVideo() {
        mYoutubePlayerFrameLayout.setVisibility(View.GONE);
        mYoutubePlayerWebview.setVisibility(View.VISIBLE);
        WebSettings settings = mYoutubePlayerWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        mVideoProgress.setVisibility(View.VISIBLE);
        mYoutubePlayerWebview.loadUrl("https://video-news.example/viewnews/watchvideo/" + newsId,
                ApiClient.buildHeaders(AccountHelper.getInstance().getAuthToken()));
    }

    /**
     * Listens for the hot comments, which the session loads with commentQuery.
     */
    final void loadHotComments() {
        commentModel.setHotCommentsListener(new HotCommentLoadListener(this));
    }

    /**
     * Lists the related news that the cache holds, each row opening its own detail screen.
     */
    final void loadRelatedNews() {
        if (adBinding != null) {
            mAdContainer.setVisibility(View.VISIBLE);
            adBinding.bindView(mAdContainer, newsItem);
        }
        List<NewsItem> related = new ArrayList<>();
        for (Long id : newsItem.getRelativeNewsIds()) {
            NewsItem item = NewsListCache.getInstance().getNews(id, false);
            if (item != null && item.getNewsId() != newsId) {
                related.add(item);
            }
        }
        mRelativeNewslayoutList.removeAllViews();
        if (related.isEmpty()) {
            mRelativeNewsContainer.setVisibility(View.GONE);
            return;
        }
        mRelativeNewsContainer.setVisibility(View.VISIBLE);
        RelativeNewsListAdapter adapter = new RelativeNewsListAdapter(this, related, adBinding);
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, mRelativeNewslayoutList);
            row.setOnClickListener(new NewsOpenClickListener(this, adapter.getItemAt(i)));
            mRelativeNewslayoutList.addView(row);
        }
    }

    public boolean isReadCompleted() {
        return scrolledToBottom;
    }

    @OnClick(R.id.action_bar_back_icon)
    public void back() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @OnClick(R.id.like_layout)
    public void likeNews() {
        if (newsItem == null) {
            return;
        }
        if (newsItem.isLike() || newsItem.isDislike()) {
            Toast.makeText(BacaApp.getApplication(), newsItem.isLike() ? R.string.already_like : R.string.already_hate, Toast.LENGTH_SHORT).show();
        } else {
            NewsOperation.setLike(newsId, true, null);
        }
    }

    @OnClick(R.id.dislike_layout)
    public void disLikeNews() {
        if (newsItem == null) {
            return;
        }
        if (newsItem.isLike() || newsItem.isDislike()) {
            Toast.makeText(BacaApp.getApplication(), newsItem.isLike() ? R.string.already_like : R.string.already_hate, Toast.LENGTH_SHORT).show();
        } else {
            NewsOperation.setLike(newsId, false, null);
        }
    }

    @OnClick(R.id.bottom_fav_container)
    public void favoriteNews() {
        if (newsItem != null) {
            NewsOperation.setFavorite(newsId, !newsItem.isFavorite(), null);
        }
    }

    @OnClick({R.id.hot_comment_no_comment_hint, R.id.bottom_write_comment})
    public void writeComment() {
        WriteCommentActivity.start(this, newsId, null);
    }

    @OnClick({R.id.click_to_more_comment, R.id.bottom_view_comment})
    public void viewCommentList() {
        NewsCommentListActivity.start(this, newsId);
    }

    @OnClick({R.id.float_share, R.id.bottom_share})
    public void shareNews() {
        Activity activity = getActivity();
        if (activity == null || newsItem == null) {
            return;
        }
        List<NewsImageInfo> images = newsItem.getImages();
        sharePopupWindow = new SharePopupWindow(activity, (ViewGroup) mScrollView.getParent(), newsId,
                newsItem.getTitle(), "http://newsportal.example/" + newsId, images.size() > 0 ? images.get(0) : null);
        sharePopupWindow.showAtLocation(mScrollView.getRootView(), Gravity.BOTTOM | Gravity.START, 0, 0);
    }

    @OnClick(R.id.view_source)
    public void ViewSource() {
        if (newsItem != null && !TextUtils.isEmpty(newsItem.getSourceUrl())) {
            WebViewActivity.startWithLinkRouting(this, newsItem.getSourceUrl(), newsId, newsIndex, -3);
        }
    }

    @OnClick(R.id.bottom_home)
    public void toHome() {
        MainActivity.start(this);
        back();
    }

    @Override
    public boolean onBackPressed() {
        if (saveImagePopup != null && saveImagePopup.isShowing()) {
            saveImagePopup.dismiss();
            return true;
        }
        if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
            sharePopupWindow.dismiss();
            return true;
        }
        return false;
    }
}
