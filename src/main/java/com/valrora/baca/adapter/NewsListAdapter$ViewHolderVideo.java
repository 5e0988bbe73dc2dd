/*
 * Binds one video item of a news list and manages inline playback in it. bind() resets the row to
 * its thumbnail state and tidies up any player the fragment holds once that player's row, or the
 * adapter's playing position, leaves the visible range. It then fills the duration, bars, counts,
 * icons and thumbnail, and picks the thumbnail's tap handler from whether a YouTube player is
 * usable for the video URL. playVideo() removes any player fragment, hides the overlays and loads
 * the video page in a new WebView inside this row. The holders share playback state through the
 * adapter's playingPosition and videoPlayTime fields.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.NewsCommentListActivity;
import com.valrora.baca.activity.NewsDetailActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.CategoryItem;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.util.ActivityUtil;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter$ViewHolderVideo extends BaseViewHolder {
    @BindView(R.id.media)
    protected TextView media;
    @BindView(R.id.time_text)
    protected TextView timeText;


    @BindView(R.id.video_container)
    protected ViewGroup videoContainer;

    @BindView(R.id.video_image)
    protected ImageView videoImage;
    @BindView(R.id.video_image_cover)
    protected View videoImageCover;
    @BindView(R.id.video_play)
    protected ImageView videoPlay;
    @BindView(R.id.video_duration)
    protected TextView videoDuration;

    @BindView(R.id.youtube_fragment_container)
    protected FrameLayout youtubeFragmentContainer;

    @BindView(R.id.video_title)
    protected TextView videoTitle;
    @BindView(R.id.video_progress)
    protected ProgressBar videoProgress;


    @BindView(R.id.like_icon)
    ImageView likeIcon;
    @BindView(R.id.like_count)
    TextView likeCount;

    @BindView(R.id.dislike_icon)
    ImageView dislikeIcon;
    @BindView(R.id.dislike_count)
    TextView dislikeCount;

    @BindView(R.id.favorite_icon)
    ImageView favoriteIcon;

    @BindView(R.id.comment_count)
    TextView commentCount;

    @BindView(R.id.bottom_bar)
    ViewGroup bottomBar;

    @BindView(R.id.comment_count_top)
    TextView commentCountTop;
    @BindView(R.id.comment_container)
    protected ViewGroup commentContainer;
    @BindView(R.id.top_bar)
    ViewGroup topBar;

    @BindView(R.id.bottom_line_1)
    View bottomLine1;
    @BindView(R.id.bottom_line_2)
    View bottomLine2;

    /**
     * Through this back-reference the holder reads and resets shared playback state and reaches
     * the fragment, list view, image loader and dialogs.
     */
    final NewsListAdapter adapter;

    protected NewsListAdapter$ViewHolderVideo(NewsListAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @OnClick(R.id.like)
    public void likeNews(View icon) {
        // An existing like or dislike blocks a new vote with a message. Only an item with no vote
        // calls setLike, with true for a like.
        if (news.isLiked()) {
            adapter.showAlreadyVoted(icon, BacaApp.getApplication().getResources().getString(R.string.already_like));
        } else if (news.isDisliked()) {
            adapter.showAlreadyVoted(icon, BacaApp.getApplication().getResources().getString(R.string.already_hate));
        } else
            NewsOperation.setLike(news.getId(), true, new VideoLikeCallback(this));
    }

    @OnClick(R.id.dislike)
    public void dislikeNews(final View icon) {
        // This mirrors likeNews with false, and also hands the tapped view to the callback.
        if (news.isLiked()) {
            adapter.showAlreadyVoted(icon, BacaApp.getApplication().getResources().getString(R.string.already_like));
        } else if (news.isDisliked()) {
            adapter.showAlreadyVoted(icon, BacaApp.getApplication().getResources().getString(R.string.already_hate));
        } else
            NewsOperation.setLike(news.getId(), false, new VideoDislikeCallback(this, icon));
    }

    @OnClick(R.id.comment)
    public void commentNews() {
        Fragment fragment = adapter.fragment;
        NewsCommentListActivity.start(fragment, news.getId());
    }

    @OnClick(R.id.favorite)
    public void saveFavorite(View icon) {
        adapter.saveFavorite(news, icon);
    }

    @OnClick(R.id.share)
    public void shareNews(View icon) {
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.post(news);
    }

    /**
     * The hate row and its separate icon both lead to this same dialog.
     */
    @OnClick({R.id.hate, R.id.hate_icon})
    public void hateNews(View icon) {
        adapter.answerHate(icon, news);
    }


    /**
     * The top bar and the row container both open the detail screen.
     */
    @OnClick({R.id.top_bar, R.id.container})
    public void openNewsDetail() {
        // Playback is stopped first. The detail screen then gets the adapter's shared
        // videoPlayTime, which the tidy-up code sets back to 0 when the playing item leaves view.
        adapter.stopVideo();
        adapter.onItemClicked(position);
        NewsDetailActivity.start(
                adapter.fragment,
                news.getId(),
                position,
                adapter.videoPlayTime,
                news.getPageId(),
                news.getPageIndex());

        adapter.readTracker.markRead(adapter.categoryId, news.getId());
    }

    void bind() {
        TextStyleHelper.getInstance().applyStyle(videoTitle);
        // Every bind starts from the thumbnail state, because a recycled row may still be showing
        // another item's player or hidden overlays.
        youtubeFragmentContainer.setVisibility(View.GONE);
        videoTitle.setVisibility(View.VISIBLE);
        videoImage.setVisibility(View.VISIBLE);
        videoImageCover.setVisibility(View.VISIBLE);
        videoDuration.setVisibility(View.VISIBLE);
        videoPlay.setVisibility(View.VISIBLE);

        // Any exception in this tidy-up is swallowed so that binding goes on. One example is a
        // fragment that has no child manager available.
        try {
            final FragmentManager fm = adapter.fragment.getChildFragmentManager();
            Fragment player = fm.findFragmentById(R.id.player_view);
            // Player positions are compared against the inclusive range of list positions
            // currently on screen.
            final int start = adapter.listView.getFirstVisiblePosition();
            final int end = adapter.listView.getLastVisiblePosition();
            if (player != null) {
                Integer currentTag = null;// 当前的videoFragment所属position
                try {
                    // A tag that is missing or not a number makes parseInt throw, which leaves
                    // currentTag null. Such a player is then removed without touching the playback
                    // record.
                    currentTag = Integer.parseInt(player.getTag());
                } catch (Exception e) {
                }
                if (currentTag != null) {
                    // Example: with rows 3 to 8 visible, a player tagged 12 or 1 is out of range
                    // and removed, while a player tagged 5 stays.
                    if (currentTag < start || currentTag > end) {
                        // 超出可视范围，移除播放器并清空播放记录
                        fm.beginTransaction()
                                .remove(player)
                                .commitAllowingStateLoss();
                        // The adapter is told which position lost its player before playback
                        // stops. The record is then cleared, with -1 meaning that no item is
                        // playing.
                        adapter.resetVideoItem(currentTag);
                        adapter.stopVideo();
                        // clear the record of start play
                        adapter.playingPosition = -1;
                        adapter.videoPlayTime = 0;
                    }
                } else {
                    fm.beginTransaction()
                            .remove(player)
                            .commitAllowingStateLoss();
                }
            } else {
                // 如果当前没有youtube视频在播放清空所有webview
                int count = youtubeFragmentContainer.getChildCount();
                // Any WebView left in this row from inline playback is destroyed before the
                // container is emptied below, so its page does not keep running after it is
                // detached.
                for (int i = 0; i < count; i++) {
                    View view = youtubeFragmentContainer.getChildAt(i);
                    if (view != null && (view instanceof WebView)) {
                        ((WebView) view).destroy();
                    }
                }
                // 离开可视范围清空记录
                if (adapter.playingPosition < start || adapter.playingPosition > end) {
                    // Example: playingPosition -1 is below any first visible position, so this
                    // branch stops and clears the record again even when nothing is playing.
                    adapter.stopVideo();
                    // clear the record of start play
                    adapter.playingPosition = -1;
                    adapter.videoPlayTime = 0;
                }
            }
        } catch (Exception e) {
        }

        // 每次bind重置container中的画面
        youtubeFragmentContainer.removeAllViews();

        // The duration is treated as seconds and shown as minutes : seconds. For example, 125
        // gives "02 : 05", while at 6000 or more the %3d form applies, so 6005 gives "100 : 05".
        int duration = news.getVideo().getDuration();
        if (duration / 60 >= 100) {
            videoDuration.setText(String.format("%3d : %02d", duration / 60, duration % 60));
        } else {
            videoDuration.setText(String.format("%02d : %02d", duration / 60, duration % 60));
        }

        // In the video category the top bar replaces the bottom bar, and showTopComment picks the
        // divider. Other categories always use the bottom bar with bottomLine2.
        if (adapter.categoryId == CategoryItem.VIDEO.getId()) {
            bottomBar.setVisibility(View.GONE);
            topBar.setVisibility(View.VISIBLE);

            if (adapter.showTopComment) {
                bottomLine1.setVisibility(View.GONE);
                bottomLine2.setVisibility(View.VISIBLE);
            } else {
                bottomLine1.setVisibility(View.VISIBLE);
                bottomLine2.setVisibility(View.GONE);
            }
        } else {
            bottomBar.setVisibility(View.VISIBLE);
            topBar.setVisibility(View.GONE);
            bottomLine1.setVisibility(View.GONE);
            bottomLine2.setVisibility(View.VISIBLE);
        }

        videoTitle.setText(news.getTitle());
        media.setText(news.getMedia());

        likeCount.setText(String.valueOf(news.getLikeCount()));
        dislikeCount.setText(String.valueOf(news.getDislikeCount()));
        commentCount.setText(String.valueOf(news.getCommentCount()));
        // The comment count is written to both bars because either one may be the visible bar.
        commentCountTop.setText(String.valueOf(news.getCommentCount()));

        // commentContainer is changed only when showTopComment is true; otherwise it keeps
        // whatever visibility it already had.
        if (adapter.showTopComment) {
            if (news.getCommentCount() <= 0) {
                commentContainer.setVisibility(View.GONE);
            } else {
                commentContainer.setVisibility(View.VISIBLE);
            }
        }

        likeIcon.setImageResource(news.isLiked() ? R.drawable.ic_blue_like : R.drawable.ic_like);
        dislikeIcon.setImageResource(news.isDisliked() ? R.drawable.ic_blue_dislike : R.drawable.ic_dislike);
        favoriteIcon.setImageResource(news.isFavorite() ? R.drawable.ic_news_bottom_fav : R.drawable.ic_news_item_unfavorite);

        timeText.setVisibility(View.GONE);
        timeText.setText(DateUtil.formatTime(news.getTime()));

        // Duplicates are dropped with contains, which relies on NewsImageInfo equality and keeps
        // first-seen order. Only the first unique image becomes the thumbnail, and an empty list
        // hides the whole video block.
        List<NewsImageInfo> images = news.getImages();
        List<NewsImageInfo> tempImages = new ArrayList<>();
        for (NewsImageInfo img : images) {
            if (!tempImages.contains(img)) {
                tempImages.add(img);
            }
        }
        if (tempImages.size() == 0) {
            videoContainer.setVisibility(View.GONE);
        } else {
            videoContainer.setVisibility(View.VISIBLE);

            NewsImageInfo imageInfo = tempImages.get(0);
            // The default thumbnail is passed both as the placeholder and for the failure case.
            adapter.imageLoader.load(
                    adapter.fragment,
                    videoImage,
                    imageInfo.getUrl(),
                    R.drawable.im_news_default_image_thumbnail,
                    R.drawable.im_news_default_image_thumbnail);

            // The tap handler is set again on every bind because the same ImageView is reused for
            // other items and may keep the previous item's listener.
            videoImage.setOnClickListener(CommonUtils.isYouTubePlayerAvailable() && CommonUtils.isYouTubeUrl(news.getVideo().getUrl())
                    ? new VideoPlayClickListener(this) : new VideoImageFallbackClickListener(this));
        }


    }

    /**
     * Only one player may exist at a time, so any player_view fragment is removed first, with
     * failures ignored, before this row switches to inline playback.
     */
    final void playVideo() {
        // 安全的展开video，如果还有其他video展开，则移除
        try {
            FragmentManager fm = adapter.fragment.getChildFragmentManager();
            Fragment player = fm.findFragmentById(R.id.player_view);

            if (player != null) {
                fm.beginTransaction()
                        .remove(player)
                        .commitAllowingStateLoss();
            }
        } catch (Throwable e) {

        }

        // While the video plays, the title, cover, duration and play icon are hidden; the next
        // bind() shows them again.
        videoTitle.setVisibility(View.GONE);
        videoImageCover.setVisibility(View.GONE);
        videoDuration.setVisibility(View.GONE);
        videoPlay.setVisibility(View.GONE);

        // The WebView is built on the application context with a height of 200 dp. It goes into
        // the container that bind() empties, and that the tidy-up destroys.
        WebView webView = new WebView(BacaApp.getApplication());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(200.0f));
        youtubeFragmentContainer.addView(webView, params);
        youtubeFragmentContainer.setVisibility(View.VISIBLE);
        // JavaScript is turned on for the video page and file access is turned off. A wide
        // viewport with overview mode fits the page to the frame's width.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.setWebViewClient(new VideoWebViewClient(this));
        // The page is requested by news id, with request headers built from the current account's
        // auth token.
        webView.loadUrl("https://video-news.example/viewnews/watchvideo/" + news.getId(), ApiClient.buildHeaders(AccountHelper.getInstance().getAuthToken()));
    }
}
