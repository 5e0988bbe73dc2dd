/*
 * Binds a favorited video row and plays its video inline inside the list. Rows share playback
 * state kept on the adapter. playingPosition is the list position of the inline video, or -1 when
 * none plays. videoStartPosition is the offset handed to the detail screen. At most one player
 * fragment lives in the fragment's child manager under player_view, tagged with its row position
 * as text. bindView tears down a player whose row has left the visible range, then restores this
 * row to its cover. A cover tap starts either the YouTube player or playVideoInWebView. Opening
 * the detail screen reports the read, stops the player and passes the saved offset on.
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
import com.valrora.baca.activity.NewsDetailActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.util.ActivityUtil;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class FavoriteNewsListAdapter$ViewHolderVideo
        extends NewsViewHolder {
    @BindView(R.id.media)
    protected TextView media;
    @BindView(R.id.time_text)
    protected TextView timeText;
    @BindView(R.id.comment_count)
    protected TextView commentCount;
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
    @BindView(R.id.hate_icon)
    protected ViewGroup hateIcon;
    @BindView(R.id.delete_layout)
    protected ViewGroup deleteLayout;
    @BindView(R.id.main_layout)
    protected ViewGroup mainLayout;
    /**
     * Owning adapter, which holds the shared playback state, the list view, the fragment and the
     * image cache.
     */
    final FavoriteNewsListAdapter adapter;

    protected FavoriteNewsListAdapter$ViewHolderVideo(FavoriteNewsListAdapter favoriteNewsListAdapter) {
        super(favoriteNewsListAdapter);
        this.adapter = favoriteNewsListAdapter;
    }

    @OnClick
    public void delete() {
        // Unfavorites the bound item by id, with no callback.
        NewsOperation.setFavorite(this.item.getNewsId(), false, null);
    }

    @OnClick
    public void hateNews(View view) {
        this.adapter.showIgnorePopup(view, this.item);
    }

    @OnClick
    public void openNewsDetail() {
        // The read is reported first, while playingPosition still points at the playing row;
        // stopYoutubePlayer then sets it to -1.
        this.adapter.reportReadEvent();
        // If this row is the one playing in the YouTube player, stopping it stores the player's
        // current time in videoStartPosition, which the next line hands to the detail screen.
        // Otherwise the offset becomes 0.
        this.adapter.stopYoutubePlayer(this.position);
        NewsDetailActivity.start(this.adapter.fragment, this.item.getNewsId(), -4, this.adapter.videoStartPosition, this.item.getPageId(), this.item.getPageIndex());
    }

    void bindView() {
        TextStyleHelper.getInstance().apply(this.videoTitle, new int[0]);
        // The dislike icon is always hidden in the favorites list.
        this.hateIcon.setVisibility(View.GONE);
        // The row starts in its cover state: player container hidden, and title, image, shade,
        // duration and play icon shown.
        this.youtubeFragmentContainer.setVisibility(View.GONE);
        this.videoTitle.setVisibility(View.VISIBLE);
        this.videoImage.setVisibility(View.VISIBLE);
        this.videoImageCover.setVisibility(View.VISIBLE);
        this.videoDuration.setVisibility(View.VISIBLE);
        this.videoPlay.setVisibility(View.VISIBLE);
        // Drop the player when the item it was playing in is no longer on screen
        try {
            FragmentManager fragmentManager = this.adapter.fragment.getChildFragmentManager();
            Fragment playerFragment = fragmentManager.findFragmentById(R.id.player_view);
            // The visible range of list positions is compared against the player's row position
            // below.
            int firstPosition = this.adapter.listView.getFirstVisiblePosition();
            int lastPosition = this.adapter.listView.getLastVisiblePosition();
            if (playerFragment != null) {
                Integer playerPosition;
                try {
                    // The player fragment's tag holds its row position as text; a tag that is not
                    // numeric gives null.
                    playerPosition = Integer.parseInt(playerFragment.getTag());
                }
                catch (Exception e) {
                    playerPosition = null;
                }
                if (playerPosition != null) {
                    // For example, with rows 4 to 9 visible and the player at 12, the player is
                    // removed, its row is reset, the read is reported and the shared state is
                    // cleared.
                    if (playerPosition < firstPosition || playerPosition > lastPosition) {
                        fragmentManager.beginTransaction().remove(playerFragment).commitAllowingStateLoss();
                        this.adapter.resetVideoView(playerPosition.intValue());
                        this.adapter.reportReadEvent();
                        this.adapter.playingPosition = -1;
                        this.adapter.videoStartPosition = 0;
                    }
                } else {
                    // A player whose tag cannot be parsed is removed without changing any adapter
                    // state.
                    fragmentManager.beginTransaction().remove(playerFragment).commitAllowingStateLoss();
                }
            } else {
                // With no player fragment, any WebView player in this row is destroyed, because
                // the row may be recycled from one that was playing.
                int childCount = this.youtubeFragmentContainer.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    View child = this.youtubeFragmentContainer.getChildAt(i);
                    if (child == null || !(child instanceof WebView)) continue;
                    ((WebView) child).destroy();
                }
                // A playingPosition of -1 is below any first position, so this branch also runs
                // when nothing plays. reportReadEvent then finds no item for -1 and only clears
                // the start time.
                if (this.adapter.playingPosition < firstPosition || this.adapter.playingPosition > lastPosition) {
                    this.adapter.reportReadEvent();
                    this.adapter.playingPosition = -1;
                    this.adapter.videoStartPosition = 0;
                }
            }
        }
        catch (Exception e) {
        }
        // The cleanup above swallows any exception. This line then empties the player container in
        // every case, so a recycled row never shows another item's player.
        this.youtubeFragmentContainer.removeAllViews();
        int seconds = this.item.getVideo().getDuration();
        // Minutes of 100 or more use a three-wide field. For example, 125 seconds gives 02 : 05
        // and 6000 seconds gives 100 : 00.
        if (seconds / 60 >= 100) {
            this.videoDuration.setText(String.format("%3d : %02d", seconds / 60, seconds % 60));
        } else {
            this.videoDuration.setText(String.format("%02d : %02d", seconds / 60, seconds % 60));
        }
        this.videoTitle.setText(this.item.getTitle());
        this.commentCount.setText(String.valueOf(this.item.getCommentCount()));
        this.media.setText(this.item.getSourceMedia());
        // The date is formatted and set but the view stays hidden.
        this.timeText.setVisibility(View.GONE);
        this.timeText.setText(DateUtil.formatDate(this.item.getDownloadTime()));
        List<NewsImageInfo> imageList = this.item.getImages();
        ArrayList<NewsImageInfo> images = new ArrayList<NewsImageInfo>();
        // Drop duplicate images
        for (NewsImageInfo newsImageInfo : imageList) {
            if (images.contains(newsImageInfo)) continue;
            images.add(newsImageInfo);
        }
        // With no image the whole video block is hidden, so the row has no play target.
        if (images.size() == 0) {
            this.videoContainer.setVisibility(View.GONE);
        } else {
            this.videoContainer.setVisibility(View.VISIBLE);
            NewsImageInfo newsImageInfo = images.get(0);
            // The cover uses the full-size URL, not the thumbnail.
            this.adapter.imageCache.loadImage(this.adapter.fragment, this.videoImage, newsImageInfo.getUrl(),
                    R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
            // A cover tap uses the YouTube player only when it is available and the video URL is a
            // YouTube one; every other case takes the WebView path.
            if (CommonUtils.isYouTubePlayerAvailable() && CommonUtils.isYouTubeUrl(this.item.getVideo().getUrl())) {
                this.videoImage.setOnClickListener(new FavoriteYoutubePlayListener(this));
            } else {
                this.videoImage.setOnClickListener(new FavoriteWebVideoPlayListener(this));
            }
        }
        if (this.adapter.deleteMode) {
            this.mainLayout.scrollTo((int) this.adapter.fragment.getResources().getDimension(R.dimen.favorite_delete_layout_width), 0);
            this.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            this.mainLayout.scrollTo(0, 0);
            this.deleteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Plays the bound video in a new WebView added to this row's player container. Any YouTube
     * player fragment is removed first, with errors ignored, so that two players do not run at
     * once.
     */
    final void playVideoInWebView() {
        try {
            FragmentManager fragmentManager = this.adapter.fragment.getChildFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(R.id.player_view);
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
        catch (Throwable e) {
        }
        // The title, shade, duration and play icon are hidden; resetVideoView and bindView show
        // them again.
        this.videoTitle.setVisibility(View.GONE);
        this.videoImageCover.setVisibility(View.GONE);
        this.videoDuration.setVisibility(View.GONE);
        this.videoPlay.setVisibility(View.GONE);
        // The WebView is created with the application context and is added to the container with a
        // fixed height of 200 dp converted to pixels.
        WebView webView = new WebView(BacaApp.getApplication());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(200.0F));
        this.youtubeFragmentContainer.addView(webView, layoutParams);
        this.youtubeFragmentContainer.setVisibility(View.VISIBLE);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and automatic window opening are enabled, plugins are on and file access is
        // off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(false);
        // Narrow columns plus overview mode and a wide viewport fit the page into the fixed-height
        // box.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // The page client receives this holder.
        webView.setWebViewClient(new FavoriteVideoWebViewClient(this));
        // Loads the server's watch-video page for this news id, sending request headers built from
        // the current account.
        webView.loadUrl("https://newsapp.example/viewnews/watchvideo/" + this.item.getNewsId(), ApiClient.buildHeaders(AccountHelper.getInstance().getAccount()));
    }

}
